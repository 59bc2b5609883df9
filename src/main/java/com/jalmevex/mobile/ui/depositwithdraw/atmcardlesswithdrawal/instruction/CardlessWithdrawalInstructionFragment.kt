/*
 * Shows a fixed five-step instruction list in a vertical RecyclerView and hands close-button
 * clicks to an injected presenter. The presenter, screen tracker and adapter come from the
 * fragment's Koin lifecycle scope, and the presenter receives this fragment as its view so it can
 * call back into close() and release(). The list is filled before presenter.start() runs, so the
 * items are already set when the presenter begins.
 */
package com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.instruction

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.base.bindingfragment.BindingFragment
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.CardlessWithdrawalInstructionBinding
import unnamed.InstructionItem
import unnamed.InstructionPresenter
import unnamed.InstructionView
import unnamed.ManagedScreen
import unnamed.WithdrawalInstructionAdapter
import unnamed.throttleClicks

class CardlessWithdrawalInstructionFragment :
    BindingFragment<CardlessWithdrawalInstructionBinding>(
        CardlessWithdrawalInstructionBinding::inflate
    ),
    InstructionView {
    /**
     * parametersOf(this) supplies the fragment as the InstructionView that the module's factory
     * destructures; being lazy, it resolves on first use in onViewCreated.
     */
    private val presenter: InstructionPresenter by lifecycleScope.inject { parametersOf(this) }
    private val screenTracker by lifecycleScope.inject<ManagedScreen>()
    private val adapter by lifecycleScope.inject<WithdrawalInstructionAdapter>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            closeButton.throttleClicks { presenter.onCloseClicked() }
            instructionRecycler.apply {
                layoutManager = LinearLayoutManager(requireContext())
                // The qualified this is needed because, inside the apply block, a plain adapter
                // would refer to the RecyclerView's own property.
                adapter = this@CardlessWithdrawalInstructionFragment.adapter
            }
        }

        // Each item pairs its step number with a title and a body string resource, and the list is
        // set again on every view creation.
        adapter.setItems(listOf(
            InstructionItem(1, R.string.cardless_withdrawal_instruction_title1, R.string.cardless_withdrawal_instruction_text1),
            InstructionItem(2, R.string.cardless_withdrawal_instruction_title2, R.string.cardless_withdrawal_instruction_text2),
            InstructionItem(3, R.string.cardless_withdrawal_instruction_title3, R.string.cardless_withdrawal_instruction_text3),
            InstructionItem(4, R.string.cardless_withdrawal_instruction_title4, R.string.cardless_withdrawal_instruction_text4),
            InstructionItem(5, R.string.cardless_withdrawal_instruction_title5, R.string.cardless_withdrawal_instruction_text5)
        ))

        presenter.start()
    }

    /**
     * Finishes the whole host activity, not just this fragment.
     */
    override fun close() = requireActivity().finish()

    override fun release() {
        screenTracker.launchTarget(
            requireActivity(),
            "Cardless Withdrawal Instructions"
        )
    }

    override fun onDestroyView() {
        // Clearing the adapter before teardown drops the RecyclerView's link to the scoped
        // adapter, which the fragment holds rather than the view.
        binding.instructionRecycler.adapter = null
        super.onDestroyView()
    }
}
