/*
 * Defines the fixed content of the Metrobank online banking deposit guide: a title, a bank logo
 * and an ordered list of instruction strings, all handed to the AppInstructions constructor.
 */
package unnamed

import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.depositwithdraw.appinstruction.AppInstructions

/**
 * Steps carry explicit numbers 1 to 10 instead of numbers derived from list position, so inserting
 * a step means renumbering the items after it. The last item passes no number, so it uses
 * InstructionItem's default. It also reuses the e-wallet note string rather than a bank-specific
 * one.
 */
object MetrobankDepositInstructions : AppInstructions(
    topBarTitle = R.string.deposit_online_banking_metrobank_title,
    icon = R.drawable.logo_bank_metrobank,
    instructionItems = listOf(
        InstructionItem(
            number = 1,
            text = R.string.deposit_online_banking_metrobank_instruction_1
        ),
        InstructionItem(
            number = 2,
            text = R.string.deposit_online_banking_metrobank_instruction_2
        ),
        InstructionItem(
            number = 3,
            text = R.string.deposit_online_banking_metrobank_instruction_3
        ),
        InstructionItem(
            number = 4,
            text = R.string.deposit_online_banking_metrobank_instruction_4
        ),
        InstructionItem(
            number = 5,
            text = R.string.deposit_online_banking_metrobank_instruction_5
        ),
        InstructionItem(
            number = 6,
            text = R.string.deposit_online_banking_metrobank_instruction_6
        ),
        InstructionItem(
            number = 7,
            text = R.string.deposit_online_banking_metrobank_instruction_7
        ),
        InstructionItem(
            number = 8,
            text = R.string.deposit_online_banking_metrobank_instruction_8
        ),
        InstructionItem(
            number = 9,
            text = R.string.deposit_online_banking_metrobank_instruction_9
        ),
        InstructionItem(
            number = 10,
            text = R.string.deposit_online_banking_metrobank_instruction_10
        ),
        InstructionItem(
            text = R.string.deposit_ewallet_note
        )
    )
)
