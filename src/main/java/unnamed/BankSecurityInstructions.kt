/*
 * Fixed screen content for the online-banking security instructions: a top bar title, a bank logo
 * and eight instruction texts, all passed to AppInstructions as a single object.
 */
package unnamed

import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.depositwithdraw.appinstruction.AppInstructions

/**
 * The first five items pass 1 to 5 as their first argument; the last three, the e-wallet note
 * included, omit it and rely on InstructionItem's default.
 */
object BankSecurityInstructions : AppInstructions(
    topBarTitle = R.string.deposit_online_banking_security_title,
    icon = R.drawable.logo_bank_security_bank,
    instructionItems = listOf(
        InstructionItem(1, text = R.string.deposit_online_banking_security_instruction_1),
        InstructionItem(2, text = R.string.deposit_online_banking_security_instruction_2),
        InstructionItem(3, text = R.string.deposit_online_banking_security_instruction_3),
        InstructionItem(4, text = R.string.deposit_online_banking_security_instruction_4),
        InstructionItem(5, text = R.string.deposit_online_banking_security_instruction_5),
        InstructionItem(text = R.string.deposit_online_banking_security_instruction_6),
        InstructionItem(text = R.string.deposit_online_banking_security_instruction_7),
        InstructionItem(text = R.string.deposit_ewallet_note)
    )
)
