/*
 * Defines a fixed instruction screen for one bank's online-banking deposit. It supplies a title
 * and a logo resource, then six numbered steps listed in display order, each with an explicit
 * number, and ends with one unnumbered note taken from the e-wallet strings.
 */
package unnamed

import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.depositwithdraw.appinstruction.AppInstructions

internal object PbcomDepositInstructions : AppInstructions(
    R.string.deposit_online_banking_pbcom_title,
    icon = R.drawable.logo_bank_pbcom,
    instructionItems = listOf(
        InstructionItem(number = 1, text = R.string.deposit_online_banking_pbcom_instruction_1),
        InstructionItem(number = 2, text = R.string.deposit_online_banking_pbcom_instruction_2),
        InstructionItem(number = 3, text = R.string.deposit_online_banking_pbcom_instruction_3),
        InstructionItem(number = 4, text = R.string.deposit_online_banking_pbcom_instruction_4),
        InstructionItem(number = 5, text = R.string.deposit_online_banking_pbcom_instruction_5),
        InstructionItem(number = 6, text = R.string.deposit_online_banking_pbcom_instruction_6),
        InstructionItem(text = R.string.deposit_ewallet_note)
    )
)
