/*
 * Declares one bank's online-banking deposit instructions as a single AppInstructions object, made
 * of a top bar title, a bank logo and an ordered list of string-resource instruction items. Nine
 * steps carry the numbers one to nine. The last two items pass no number, so they take
 * InstructionItem's default for that parameter.
 */
package unnamed

import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.depositwithdraw.appinstruction.AppInstructions

/**
 * Step numbers are written by hand and are not derived from list position, so inserting or
 * removing a step means renumbering every numbered item after it.
 */
object EastWestBankInstructions : AppInstructions(
    topBarTitle = R.string.deposit_online_banking_eastwest_title,
    icon = R.drawable.logo_bank_east_west,
    instructionItems = listOf(
        InstructionItem(
            number = 1,
            text = R.string.deposit_online_banking_eastwest_instruction_1
        ),
        InstructionItem(number = 2, text = R.string.deposit_online_banking_eastwest_instruction_2),
        InstructionItem(number = 3, text = R.string.deposit_online_banking_eastwest_instruction_3),
        InstructionItem(number = 4, text = R.string.deposit_online_banking_eastwest_instruction_4),
        InstructionItem(number = 5, text = R.string.deposit_online_banking_eastwest_instruction_5),
        InstructionItem(number = 6, text = R.string.deposit_online_banking_eastwest_instruction_6),
        InstructionItem(number = 7, text = R.string.deposit_online_banking_eastwest_instruction_7),
        InstructionItem(number = 8, text = R.string.deposit_online_banking_eastwest_instruction_8),
        InstructionItem(number = 9, text = R.string.deposit_online_banking_eastwest_instruction_9),
        InstructionItem(text = R.string.deposit_online_banking_eastwest_instruction_10),
        InstructionItem(text = R.string.deposit_ewallet_note)
    )
)
