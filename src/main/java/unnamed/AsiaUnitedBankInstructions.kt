/*
 * One object describes the steps for depositing through one bank's online banking. It holds a
 * title string, a logo drawable and an ordered list of instruction items that point to string
 * resources.
 */
package unnamed

import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.depositwithdraw.appinstruction.AppInstructions

internal object AsiaUnitedBankInstructions : AppInstructions( R.string.deposit_online_banking_asia_united_title,
    icon = R.drawable.logo_bank_asia_united,
    instructionItems = listOf(
        InstructionItem( 1, text = R.string.deposit_online_banking_asia_united_instruction_1 ),
        InstructionItem( 2, text = R.string.deposit_online_banking_asia_united_instruction_2 ),
        InstructionItem( 3, text = R.string.deposit_online_banking_asia_united_instruction_3 ),
        InstructionItem( 4, text = R.string.deposit_online_banking_asia_united_instruction_4 ),
        InstructionItem( 5, text = R.string.deposit_online_banking_asia_united_instruction_5 ),
        InstructionItem( 6, text = R.string.deposit_online_banking_asia_united_instruction_6 ),
        InstructionItem( 7, text = R.string.deposit_online_banking_asia_united_instruction_7 ),
        InstructionItem( 8, text = R.string.deposit_online_banking_asia_united_instruction_8 ),
        InstructionItem( 9, text = R.string.deposit_online_banking_asia_united_instruction_9 ),
        InstructionItem( 10, text = R.string.deposit_online_banking_asia_united_instruction_10 ),
        InstructionItem( 11, text = R.string.deposit_online_banking_asia_united_instruction_11 ),
        InstructionItem( text = R.string.deposit_ewallet_note )
    )
)
