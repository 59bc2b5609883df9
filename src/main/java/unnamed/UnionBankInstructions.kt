/*
 * Defines one bank's online-banking deposit instructions as a singleton: a title string, the
 * bank's logo, nine numbered steps and a closing e-wallet note.
 */
package unnamed

import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.depositwithdraw.appinstruction.AppInstructions

object UnionBankInstructions : AppInstructions(
  R.string.deposit_online_banking_union_bank_title,
  icon = R.drawable.logo_bank_union_bank,
  instructionItems = listOf(
    InstructionItem(1, text = R.string.deposit_online_banking_union_bank_instruction_1),
    InstructionItem(2, text = R.string.deposit_online_banking_union_bank_instruction_2),
    InstructionItem(3, text = R.string.deposit_online_banking_union_bank_instruction_3),
    InstructionItem(4, text = R.string.deposit_online_banking_union_bank_instruction_4),
    InstructionItem(5, text = R.string.deposit_online_banking_union_bank_instruction_5),
    InstructionItem(6, text = R.string.deposit_online_banking_union_bank_instruction_6),
    InstructionItem(7, text = R.string.deposit_online_banking_union_bank_instruction_7),
    InstructionItem(8, text = R.string.deposit_online_banking_union_bank_instruction_8),
    InstructionItem(9, text = R.string.deposit_online_banking_union_bank_instruction_9),
    InstructionItem(text = R.string.deposit_ewallet_note),
  )
)
