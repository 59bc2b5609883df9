package unnamed

import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.depositwithdraw.appinstruction.AppInstructions

/**
 * Step numbers are set by hand, so inserting a step means renumbering the steps after it.
 */
internal object PbcomDepositInstructions : AppInstructions(
    R.string.deposit_online_banking_pbcom_title,
    logo = R.drawable.logo_bank_pbcom,
    instructions = listOf(
        InstructionItem3(index = 1, text = R.string.deposit_online_banking_pbcom_instruction_1),
        InstructionItem3(index = 2, text = R.string.deposit_online_banking_pbcom_instruction_2),
        InstructionItem3(index = 3, text = R.string.deposit_online_banking_pbcom_instruction_3),
        InstructionItem3(index = 4, text = R.string.deposit_online_banking_pbcom_instruction_4),
        InstructionItem3(index = 5, text = R.string.deposit_online_banking_pbcom_instruction_5),
        InstructionItem3(index = 6, text = R.string.deposit_online_banking_pbcom_instruction_6),
        InstructionItem3(text = R.string.deposit_ewallet_note)
    )
)
