/*
 * Fixed deposit instructions for one bank's online banking. They consist of a top bar title, the
 * bank logo, eight numbered steps and a closing note, all given as resource ids.
 */
package unnamed

import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.depositwithdraw.appinstruction.AppInstructions

/**
 * The list order is the step order shown to the user. The note is the only item built without a
 * number, and it comes after step 8.
 */
object MaybankDepositInstructions : AppInstructions(
    topBarTitle = R.string.deposit_online_banking_maybank_title,
    icon = R.drawable.logo_bank_maybank,
    instructionItems = listOf(
        InstructionItem(
            number = 1,
            text = R.string.deposit_online_banking_maybank_instruction_1
        ),
        InstructionItem(
            number = 2,
            text = R.string.deposit_online_banking_maybank_instruction_2
        ),
        InstructionItem(
            number = 3,
            text = R.string.deposit_online_banking_maybank_instruction_3
        ),
        InstructionItem(
            number = 4,
            text = R.string.deposit_online_banking_maybank_instruction_4
        ),
        InstructionItem(
            number = 5,
            text = R.string.deposit_online_banking_maybank_instruction_5
        ),
        InstructionItem(
            number = 6,
            text = R.string.deposit_online_banking_maybank_instruction_6
        ),
        InstructionItem(
            number = 7,
            text = R.string.deposit_online_banking_maybank_instruction_7
        ),
        InstructionItem(
            number = 8,
            text = R.string.deposit_online_banking_maybank_instruction_8
        ),
        InstructionItem(
            text = R.string.deposit_ewallet_note
        ),
    )
)
