package unnamed

import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.depositwithdraw.appinstruction.AppInstructions

/**
 * Three numbered steps using icons 1 to 3, then a closing e-wallet note item that sets no icon.
 */
object RobinsonsDepositInstructions : AppInstructions(
        title = R.string.deposit_online_banking_robinsons_title,
        logoResId = R.drawable.logo_bank_robinsons,
        instructionItems = listOf(
                InstructionItem(icon = 1, description = R.string.deposit_online_banking_robinsons_instruction_1),
                InstructionItem(icon = 2, description = R.string.deposit_online_banking_robinsons_instruction_2),
                InstructionItem(icon = 3, description = R.string.deposit_online_banking_robinsons_instruction_3),
                InstructionItem(description = R.string.deposit_ewallet_note)
        )
)
