/*
 * Fixed content for the online banking deposit instruction screen: a title, a bank logo, three
 * numbered steps and a final unnumbered note reused from the e-wallet deposit strings.
 */
package unnamed

import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.depositwithdraw.appinstruction.AppInstructions

/**
 * Declared as an object, so every use shares this one instance.
 */
object RobinsonsDepositInstructions : AppInstructions(
        topBarTitle = R.string.deposit_online_banking_robinsons_title,
        icon = R.drawable.logo_bank_robinsons,
        instructionItems = listOf(
                InstructionItem(number = 1, text = R.string.deposit_online_banking_robinsons_instruction_1),
                InstructionItem(number = 2, text = R.string.deposit_online_banking_robinsons_instruction_2),
                InstructionItem(number = 3, text = R.string.deposit_online_banking_robinsons_instruction_3),
                InstructionItem(text = R.string.deposit_ewallet_note)
        )
)
