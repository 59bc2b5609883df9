/*
 * Fixed instruction set for this deposit option: a title, a logo and five string resources shown
 * in order. The second to fourth steps pass 1, 2 and 3 as their first argument, while the first
 * step and the closing e-wallet note keep its default.
 */
package unnamed

import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.depositwithdraw.appinstruction.AppInstructions

object GrabPayInstructions : AppInstructions(
    R.string.deposit_online_banking_grabpay_title,
    icon = R.drawable.logo_bank_grab,
    instructionItems = listOf(
        InstructionItem(
            text = R.string.deposit_online_banking_grabpay_instruction_1
        ),
        InstructionItem(
            1,
            text = R.string.deposit_online_banking_grabpay_instruction_2
        ),
        InstructionItem(
            2,
            text = R.string.deposit_online_banking_grabpay_instruction_3
        ),
        InstructionItem(
            3,
            text = R.string.deposit_online_banking_grabpay_instruction_4
        ),
        InstructionItem(
            text = R.string.deposit_ewallet_note
        )
    )
)
