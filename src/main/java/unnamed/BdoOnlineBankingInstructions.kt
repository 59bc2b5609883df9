/*
 * Holds fixed content for one bank's online-banking deposit instructions screen: a title, a bank
 * logo, five numbered steps and a closing unnumbered e-wallet note, all given as resource IDs.
 * Being an object, it is a single shared instance.
 */
package unnamed

import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.depositwithdraw.appinstruction.AppInstructions

object BdoOnlineBankingInstructions : AppInstructions(
    topBarTitle = R.string.deposit_online_banking_bdo_title,
    icon = R.drawable.logo_bank_bdo,
    instructionItems = listOf(
        InstructionItem(number = 1, text = R.string.deposit_online_banking_bdo_instruction_1),
        InstructionItem(number = 2, text = R.string.deposit_online_banking_bdo_instruction_2),
        InstructionItem(number = 3, text = R.string.deposit_online_banking_bdo_instruction_3),
        InstructionItem(number = 4, text = R.string.deposit_online_banking_bdo_instruction_4),
        InstructionItem(number = 5, text = R.string.deposit_online_banking_bdo_instruction_5),
        InstructionItem(text = R.string.deposit_ewallet_note)
    )
)
