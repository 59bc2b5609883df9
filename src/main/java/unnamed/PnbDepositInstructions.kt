package unnamed

import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.depositwithdraw.appinstruction.AppInstructions

/**
 * Numbers are written by hand, 1 to 7; the closing note passes none and gets InstructionItem's
 * default. Inserting a step means renumbering every step after it.
 */
object PnbDepositInstructions : AppInstructions(
    topBarTitle = R.string.deposit_online_banking_pnb_title,
    icon = R.drawable.logo_bank_pnb,
    instructionItems = listOf(
        InstructionItem(number = 1, text = R.string.deposit_online_banking_pnb_instruction_1),
        InstructionItem(number = 2, text = R.string.deposit_online_banking_pnb_instruction_2),
        InstructionItem(number = 3, text = R.string.deposit_online_banking_pnb_instruction_3),
        InstructionItem(number = 4, text = R.string.deposit_online_banking_pnb_instruction_4),
        InstructionItem(number = 5, text = R.string.deposit_online_banking_pnb_instruction_5),
        InstructionItem(number = 6, text = R.string.deposit_online_banking_pnb_instruction_6),
        InstructionItem(number = 7, text = R.string.deposit_online_banking_pnb_instruction_7),
        InstructionItem(text = R.string.deposit_ewallet_note)
    )
)
