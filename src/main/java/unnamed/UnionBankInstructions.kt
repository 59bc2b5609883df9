package unnamed

import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.depositwithdraw.appinstruction.AppInstructions

/**
 * The title is passed positionally; nine numbered steps follow, then an unnumbered e-wallet note.
 * Numbers are given explicitly, so inserting a step means renumbering all later ones.
 */
object UnionBankInstructions : AppInstructions(
  R.string.deposit_online_banking_union_bank_title,
  logoRes = R.drawable.logo_bank_union_bank,
  instructions = listOf(
    InstructionItem(1, content = R.string.deposit_online_banking_union_bank_instruction_1),
    InstructionItem(2, content = R.string.deposit_online_banking_union_bank_instruction_2),
    InstructionItem(3, content = R.string.deposit_online_banking_union_bank_instruction_3),
    InstructionItem(4, content = R.string.deposit_online_banking_union_bank_instruction_4),
    InstructionItem(5, content = R.string.deposit_online_banking_union_bank_instruction_5),
    InstructionItem(6, content = R.string.deposit_online_banking_union_bank_instruction_6),
    InstructionItem(7, content = R.string.deposit_online_banking_union_bank_instruction_7),
    InstructionItem(8, content = R.string.deposit_online_banking_union_bank_instruction_8),
    InstructionItem(9, content = R.string.deposit_online_banking_union_bank_instruction_9),
    InstructionItem(content = R.string.deposit_ewallet_note),
  )
)
