/*
 * Fixed content for one bank's online-banking deposit instructions: a top bar title, the bank logo
 * and instruction items given as string resources.
 */
package unnamed

import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.depositwithdraw.appinstruction.AppInstructions

/**
 * The first and last items pass no number, while the middle four are numbered 1 to 4; the last
 * item uses the e-wallet note string.
 */
object DepositUcpbInstructions : AppInstructions(
        topBarTitle = R.string.deposit_online_banking_ucpb_title,
        icon = R.drawable.logo_bank_ucpb,
        instructionItems = listOf(
                InstructionItem(title = R.string.deposit_online_banking_ucpb_instruction_1),
                InstructionItem(title = R.string.deposit_online_banking_ucpb_instruction_2, number = 1),
                InstructionItem(title = R.string.deposit_online_banking_ucpb_instruction_3, number = 2),
                InstructionItem(title = R.string.deposit_online_banking_ucpb_instruction_4, number = 3),
                InstructionItem(title = R.string.deposit_online_banking_ucpb_instruction_5, number = 4),
                InstructionItem(title = R.string.deposit_ewallet_note)
        )
)
