package unnamed

import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.depositwithdraw.appinstruction.AppInstructions

/**
 * Five numbered steps come first, then the shared e-wallet note with no step number. Step numbers
 * are written out by hand, so inserting a step means renumbering the steps after it.
 */
object BdoOnlineBankingInstructions : AppInstructions(
    titleRes = R.string.deposit_online_banking_bdo_title,
    logoRes = R.drawable.logo_bank_bdo,
    items = listOf(
        InstructionItem(stepNumber = 1, textRes = R.string.deposit_online_banking_bdo_instruction_1),
        InstructionItem(stepNumber = 2, textRes = R.string.deposit_online_banking_bdo_instruction_2),
        InstructionItem(stepNumber = 3, textRes = R.string.deposit_online_banking_bdo_instruction_3),
        InstructionItem(stepNumber = 4, textRes = R.string.deposit_online_banking_bdo_instruction_4),
        InstructionItem(stepNumber = 5, textRes = R.string.deposit_online_banking_bdo_instruction_5),
        InstructionItem(textRes = R.string.deposit_ewallet_note)
    )
)
