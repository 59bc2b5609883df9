/*
 * Defines the fixed instruction screen for depositing through Equicom online banking: a top-bar
 * title, the bank logo and an ordered list of string resources shown as instruction items.
 */
package unnamed

import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.depositwithdraw.appinstruction.AppInstructions

object EquicomDepositInstructions : AppInstructions(
    topBarTitle = R.string.deposit_online_banking_equicom_title,
    icon = R.drawable.logo_bank_equicom,
    instructionItems = listOf(
        InstructionItem(text = R.string.deposit_online_banking_equicom_instruction_1),
        InstructionItem(
            1,
            text = R.string.deposit_online_banking_equicom_instruction_2
        ),
        InstructionItem(
            2,
            text = R.string.deposit_online_banking_equicom_instruction_3
        ),
        InstructionItem(
            3,
            text = R.string.deposit_online_banking_equicom_instruction_4
        ),
        InstructionItem(
            4,
            text = R.string.deposit_online_banking_equicom_instruction_5
        ),
        InstructionItem(text = R.string.deposit_ewallet_note)
    )
)
