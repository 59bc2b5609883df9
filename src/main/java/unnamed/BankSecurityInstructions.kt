package unnamed

import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.depositwithdraw.appinstruction.AppInstructions

/**
 * Items one to five get step numbers. The two instructions after them and the closing e-wallet
 * note are built without a number.
 */
object BankSecurityInstructions : AppInstructions(
    titleResId = R.string.deposit_online_banking_security_title,
    imageRes = R.drawable.logo_bank_security_bank,
    depositInstructions = listOf(
        InstructionItem(1, contentResId = R.string.deposit_online_banking_security_instruction_1),
        InstructionItem(2, contentResId = R.string.deposit_online_banking_security_instruction_2),
        InstructionItem(3, contentResId = R.string.deposit_online_banking_security_instruction_3),
        InstructionItem(4, contentResId = R.string.deposit_online_banking_security_instruction_4),
        InstructionItem(5, contentResId = R.string.deposit_online_banking_security_instruction_5),
        InstructionItem(contentResId = R.string.deposit_online_banking_security_instruction_6),
        InstructionItem(contentResId = R.string.deposit_online_banking_security_instruction_7),
        InstructionItem(contentResId = R.string.deposit_ewallet_note)
    )
)
