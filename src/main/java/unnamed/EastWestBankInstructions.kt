package unnamed

import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.depositwithdraw.appinstruction.AppInstructions

/**
 * Steps 1 to 9 pass numbers matching their resource suffixes; the tenth step and the e-wallet note
 * pass none and take InstructionItem's default.
 */
object EastWestBankInstructions : AppInstructions(
    titleRes = R.string.deposit_online_banking_eastwest_title,
    titleImageRes = R.drawable.logo_bank_east_west,
    instructions = listOf(
        InstructionItem(
            number = 1,
            stringRes = R.string.deposit_online_banking_eastwest_instruction_1
        ),
        InstructionItem(number = 2, stringRes = R.string.deposit_online_banking_eastwest_instruction_2),
        InstructionItem(number = 3, stringRes = R.string.deposit_online_banking_eastwest_instruction_3),
        InstructionItem(number = 4, stringRes = R.string.deposit_online_banking_eastwest_instruction_4),
        InstructionItem(number = 5, stringRes = R.string.deposit_online_banking_eastwest_instruction_5),
        InstructionItem(number = 6, stringRes = R.string.deposit_online_banking_eastwest_instruction_6),
        InstructionItem(number = 7, stringRes = R.string.deposit_online_banking_eastwest_instruction_7),
        InstructionItem(number = 8, stringRes = R.string.deposit_online_banking_eastwest_instruction_8),
        InstructionItem(number = 9, stringRes = R.string.deposit_online_banking_eastwest_instruction_9),
        InstructionItem(stringRes = R.string.deposit_online_banking_eastwest_instruction_10),
        InstructionItem(stringRes = R.string.deposit_ewallet_note)
    )
)
