/*
 * Declares one shared set of BDO online-banking deposit instructions for the AppInstructions base
 * class: a title string, a bank logo and an ordered list of steps.
 */
package unnamed

import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.depositwithdraw.appinstruction.AppInstructions

object BdoDepositInstructions : AppInstructions(
    appNameRes = R.string.deposit_online_banking_bdo_title,
    iconRes = R.drawable.logo_bank_bdo,
    instructions = listOf(
        InstructionItem3(mainInstructionRes = R.string.deposit_online_banking_malayan_instruction_1),
        InstructionItem3(mainInstructionRes = R.string.deposit_online_banking_malayan_instruction_2),
        InstructionItem3(mainInstructionRes = R.string.deposit_online_banking_malayan_instruction_3),
        InstructionItem3(mainInstructionRes = R.string.deposit_online_banking_malayan_instruction_4),
        InstructionItem3(mainInstructionRes = R.string.deposit_online_banking_malayan_instruction_5),
        InstructionItem3(mainInstructionRes = R.string.deposit_online_banking_malayan_instruction_6),
        InstructionItem3(mainInstructionRes = R.string.deposit_online_banking_malayan_instruction_7),
        InstructionItem3(mainInstructionRes = R.string.deposit_online_banking_malayan_instruction_8),
        InstructionItem3(mainInstructionRes = R.string.deposit_online_banking_malayan_instruction_9),
        InstructionItem3(mainInstructionRes = R.string.deposit_online_banking_malayan_instruction_10),
        InstructionItem3(mainInstructionRes = R.string.deposit_ewallet_note)
    )
)
