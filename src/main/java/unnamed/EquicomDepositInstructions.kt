package unnamed

import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.depositwithdraw.appinstruction.AppInstructions

/**
 * Steps two to five pass explicit numbers 1 to 4, while the first step and the closing e-wallet
 * note leave that argument out.
 */
object EquicomDepositInstructions : AppInstructions(
    title = R.string.deposit_online_banking_equicom_title,
    logoResId = R.drawable.logo_bank_equicom,
    instructionItems = listOf(
        InstructionItem(instruction = R.string.deposit_online_banking_equicom_instruction_1),
        InstructionItem(
            1,
            instruction = R.string.deposit_online_banking_equicom_instruction_2
        ),
        InstructionItem(
            2,
            instruction = R.string.deposit_online_banking_equicom_instruction_3
        ),
        InstructionItem(
            3,
            instruction = R.string.deposit_online_banking_equicom_instruction_4
        ),
        InstructionItem(
            4,
            instruction = R.string.deposit_online_banking_equicom_instruction_5
        ),
        InstructionItem(instruction = R.string.deposit_ewallet_note)
    )
)
