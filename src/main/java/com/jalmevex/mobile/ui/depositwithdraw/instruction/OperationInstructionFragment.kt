/*
 * Shows step-by-step instructions for a deposit or a withdrawal. The header, image and first
 * presenter call depend on the operation type held in the view model shared with the activity. The
 * presenter and the adapter come from the fragment's Koin scope, and the fragment passes itself to
 * the presenter as its view. Three of the view callbacks fill that one adapter with four
 * instruction items, so the list only shows after onViewCreated has attached the adapter to the
 * recycler.
 */
package com.jalmevex.mobile.ui.depositwithdraw.instruction

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentOperationInstructionBinding
import com.jalmevex.mobile.ui.base.bindingfragment.BindingFragment
import com.jalmevex.mobile.ui.depositwithdraw.OperationType
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.DepositWithdrawArgs
import unnamed.InstructionItem
import unnamed.InstructionsAdapter
import unnamed.ManagedScreen
import unnamed.ReviewStatusView
import unnamed.OperationInstructionView
import unnamed.fragmentLazy
import unnamed.safeClickListener

class OperationInstructionFragment :
    BindingFragment<FragmentOperationInstructionBinding>(FragmentOperationInstructionBinding::inflate),
    OperationInstructionView {

    /**
     * Shared with the host activity, so operationType and merchant hold whatever earlier screens
     * set there.
     */
    override val viewModel: DepositWithdrawArgs by activityViewModels()

    // The presenter gets this fragment as its view
    val presenter: ReviewStatusView by lifecycleScope.inject { parametersOf(this) }

    private val navigationController: NavController by fragmentLazy {
        findNavController()
    }

    private val analyticsTracker: ManagedScreen by lifecycleScope.inject()
    /**
     * Scoped to this fragment, so the instance attached to the recycler is the same one the
     * callbacks below fill.
     */
    val instructionAdapter: InstructionsAdapter by lifecycleScope.inject()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {

            closeButton.safeClickListener {
                presenter.showReviewForm()
            }

            // Only DEPOSIT and WITHDRAW attach the adapter; any other type leaves the header,
            // image and list untouched but still reaches hideReviewForm below.
            when (viewModel.operationType) {
                OperationType.DEPOSIT -> {
                    // A null merchant does not skip the header; null is passed as the format
                    // argument.
                    headerLabel.text =
                        getString(
                            R.string.deposit_instruction_header,
                            viewModel.merchant?.name
                        )

                    // Attached before the presenter call, so items set during or after that call
                    // reach a recycler that already has its adapter.
                    instructionRecycler.adapter = instructionAdapter
                    presenter.showSubmitError()
                }
                OperationType.WITHDRAW -> {
                    headerLabel.text =
                        getString(
                            R.string.cash_out_instructions_header,
                            viewModel.merchant?.name
                        )
                    // Only the withdraw branch swaps the image; the deposit branch keeps the one
                    // the layout defines.
                    image.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_cardless_withdrawal_illustration
                        )
                    )
                    instructionRecycler.adapter = instructionAdapter
                    presenter.showSubmitted()
                }
                else -> {
                }

            }
            // Runs for every operation type, after the branch-specific setup.
            presenter.hideReviewForm()
        }
    }

    /**
     * Deposit steps in which step three uses the reference-number strings; the other three items
     * match onBack's list.
     */
    override fun onRetry() {
        instructionAdapter.setItems(
            listOf(
                InstructionItem(1, R.string.deposit_instruction_title_one, R.string.deposit_instruction_desc_one),
                InstructionItem(2, R.string.deposit_instruction_title_two, R.string.deposit_instruction_desc_two),
                InstructionItem(3, R.string.deposit_instruction_reference_number_title_3, R.string.deposit_instruction_reference_number_desc_3),
                InstructionItem(4, R.string.deposit_instruction_title_four, R.string.deposit_instruction_desc_four)
            )
        )
    }

    /**
     * Same four deposit steps as onRetry, except that step three uses the title_three and
     * desc_three strings; the call replaces whatever list the adapter held.
     */
    override fun onBack() {

        instructionAdapter.setItems(
            listOf(
                InstructionItem(1, R.string.deposit_instruction_title_one, R.string.deposit_instruction_desc_one),
                InstructionItem(2, R.string.deposit_instruction_title_two, R.string.deposit_instruction_desc_two),
                InstructionItem(3, R.string.deposit_instruction_title_three, R.string.deposit_instruction_desc_three),
                InstructionItem(4, R.string.deposit_instruction_title_four, R.string.deposit_instruction_desc_four)
            )
        )
    }

    override fun onRefresh() {
        // Passes the activity and a fixed screen label to the analytics tracker; nothing on screen
        // changes.
        analyticsTracker.launchTarget(requireActivity(), "Operation Instruction")
    }

    override fun navigateBack() {
        // Pops the top destination from the controller that was found lazily on first use.
        navigationController.popBackStack()
    }

    /**
     * Withdrawal counterpart: four cash-out steps numbered 1 to 4, replacing the adapter's current
     * items.
     */
    override fun showCashOutInstructions() {
        instructionAdapter.setItems(
            listOf(
                InstructionItem(1, R.string.cash_out_instructions_title_1, R.string.cash_out_instructions_desc_1),
                InstructionItem(2, R.string.cash_out_instructions_title_2, R.string.cash_out_instructions_desc_2),
                InstructionItem(3, R.string.cash_out_instructions_title_3, R.string.cash_out_instructions_desc_3),
                InstructionItem(4, R.string.cash_out_instructions_title_4, R.string.cash_out_instructions_desc_4)
            )
        )
    }

}
