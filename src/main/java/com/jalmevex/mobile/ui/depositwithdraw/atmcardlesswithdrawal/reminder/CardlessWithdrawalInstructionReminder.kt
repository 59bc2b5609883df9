package com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.reminder

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentCardlessWithdrawalInstructionReminderBinding
import com.jalmevex.mobile.ui.base.bindingfragment.BindingFragment
import com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.CardlessWithdrawalUsage
import kotlin.LazyThreadSafetyMode
import org.koin.core.parameter.parametersOf
import unnamed.CardlessWithdrawalAction
import unnamed.CardlessWithdrawalInstructionReminderArgs
import unnamed.InstructionItem
import unnamed.ManagedScreen
import unnamed.TopBarConfigurator
import unnamed.WithdrawalInstructionAdapter
import unnamed.fragmentScope
import unnamed.lazyNavController
import unnamed.throttleClick

/**
 * Shows the steps to follow before a cardless withdrawal. Which title and step list appear depends
 * on the usage passed in the navigation args.
 */
class CardlessWithdrawalInstructionReminder : BindingFragment<FragmentCardlessWithdrawalInstructionReminderBinding>(
    FragmentCardlessWithdrawalInstructionReminderBinding::inflate
){

    private val navController by lazyNavController { findNavController() }
    /**
     * LazyThreadSafetyMode.NONE skips locking. These are only touched from fragment callbacks on
     * the main thread.
     */
    private val adapter: WithdrawalInstructionAdapter by fragmentScope.inject()
    private val managedScreen : ManagedScreen by fragmentScope.inject()
    /**
     * requireActivity() throws if the fragment is detached, so this must first be read after
     * attach, as onActivityReady does.
     */
    private val topBarConfigurator : TopBarConfigurator by fragmentScope.inject() {
        parametersOf(requireActivity())
    }
    private val args: CardlessWithdrawalInstructionReminderArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.nextButton.throttleClick {
            // Forwards both args unchanged, so the next screen gets the same type and usage.
            navController.navigate(CardlessWithdrawalAction(args.withdrawalType, args.cardlessWithdrawalUsage))
        }

        binding.instructionRecycler.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // The qualifier is needed: inside apply, a bare adapter means the RecyclerView's own
            // property.
            adapter = this@CardlessWithdrawalInstructionReminder.adapter
        }

        when(args.cardlessWithdrawalUsage){
            CardlessWithdrawalUsage.CanceledTransaction -> {
                binding.titleLabel.text = getString(R.string.cardless_withdrawal_reference_instruction_title)
                adapter.setItems(
                    listOf(
                        InstructionItem(1,R.string.cardless_withdrawal_instruction_title1,R.string.cardless_withdrawal_instruction_text1),
                        InstructionItem(2,R.string.cardless_withdrawal_instruction_title2,R.string.cardless_withdrawal_instruction_text2),
                        InstructionItem(3,R.string.cardless_withdrawal_instruction_title3,R.string.cardless_withdrawal_instruction_text3),
                        InstructionItem(4,R.string.cardless_withdrawal_instruction_title4,R.string.cardless_withdrawal_instruction_text4),
                        InstructionItem(5,R.string.cardless_withdrawal_instruction_title5,R.string.cardless_withdrawal_instruction_text5)
                    )
                )
            }
            CardlessWithdrawalUsage.FirstWithdrawal -> {
                binding.titleLabel.text = getString(R.string.cardless_withdrawal_qr_instruction_title)
                // The first number is the displayed step, not the resource suffix. Steps 3 and 4
                // here show title4/text4 and the qr_ variant.
                adapter.setItems(
                    listOf(
                        InstructionItem(1,R.string.cardless_withdrawal_instruction_title1,R.string.cardless_withdrawal_instruction_text1),
                        InstructionItem(2,R.string.cardless_withdrawal_instruction_title2,R.string.cardless_withdrawal_instruction_text2),
                        InstructionItem(3,R.string.cardless_withdrawal_instruction_title4,R.string.cardless_withdrawal_instruction_text4),
                        InstructionItem(4,R.string.cardless_withdrawal_qr_instruction_title4,R.string.cardless_withdrawal_qr_instruction_text4),
                    )
                )
            }
        }
        // The same screen label is reported for both usages.
        managedScreen.launchTarget(requireActivity(), "Cardless withdrawal initial instruction")
    }

    override fun onActivityReady() {
        // Back pops this screen instead of leaving the activity.
        topBarConfigurator.activityProvider.getToolbar().setBackButtonAction {
            navController.popBackStack()
        }
        topBarConfigurator.setTitle(getString(R.string.cardless_atm_withdrawal))
    }
}
