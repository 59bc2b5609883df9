/*
 * Defines fixed deposit instruction sets as singleton AppInstructions objects, one per bank. Each
 * object pairs a title string, a logo drawable and an ordered list of InstructionItem entries. PNB
 * has its own seven numbered steps. The six banks below all pass the same otherBankSteps list
 * instance, so one edit to that list changes all six screens at once. Every list ends with an
 * unnumbered e-wallet note item.
 */
package unnamed

import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.depositwithdraw.appinstruction.AppInstructions

/**
 * Steps are numbered 1 to 7 by hand. The closing note passes no number, so it takes
 * InstructionItem's default and stands apart from the numbered steps.
 */
object PnbDepositInstructions : AppInstructions(
    topBarTitle = R.string.deposit_online_banking_pnb_title,
    icon = R.drawable.logo_bank_pnb,
    instructionItems = listOf(
        InstructionItem(number = 1, text = R.string.deposit_online_banking_pnb_instruction_1),
        InstructionItem(number = 2, text = R.string.deposit_online_banking_pnb_instruction_2),
        InstructionItem(number = 3, text = R.string.deposit_online_banking_pnb_instruction_3),
        InstructionItem(number = 4, text = R.string.deposit_online_banking_pnb_instruction_4),
        InstructionItem(number = 5, text = R.string.deposit_online_banking_pnb_instruction_5),
        InstructionItem(number = 6, text = R.string.deposit_online_banking_pnb_instruction_6),
        InstructionItem(number = 7, text = R.string.deposit_online_banking_pnb_instruction_7),
        InstructionItem(text = R.string.deposit_ewallet_note)
    )
)

/*
 * The banks below deposit through InstaPay as any other bank does, so their sets show the
 * other-bank steps under the bank's own title and logo.
 */
private val otherBankSteps = listOf(
    InstructionItem(number = 1, text = R.string.deposit_online_banking_other_desc_1),
    InstructionItem(number = 2, text = R.string.deposit_online_banking_other_desc_2),
    InstructionItem(number = 3, text = R.string.deposit_online_banking_other_desc_3),
    InstructionItem(number = 4, text = R.string.deposit_online_banking_other_desc_4),
    InstructionItem(number = 5, text = R.string.deposit_online_banking_other_desc_5),
    InstructionItem(number = 6, text = R.string.deposit_online_banking_other_desc_6),
    InstructionItem(text = R.string.deposit_ewallet_note)
)

/**
 * This object shares one list instance with the five objects after it and differs from them only
 * in title and icon.
 */
object BpiDepositInstructions : AppInstructions(
    topBarTitle = R.string.deposit_online_banking_bpi_title,
    icon = R.drawable.logo_bank_bpi,
    instructionItems = otherBankSteps
)

object ChinaBankDepositInstructions : AppInstructions(
    topBarTitle = R.string.deposit_online_banking_china_bank_title,
    icon = R.drawable.logo_bank_china_bank,
    instructionItems = otherBankSteps
)

object LandBankDepositInstructions : AppInstructions(
    topBarTitle = R.string.deposit_online_banking_land_bank_title,
    icon = R.drawable.logo_bank_land_bank,
    instructionItems = otherBankSteps
)

object MalayanBankDepositInstructions : AppInstructions(
    topBarTitle = R.string.deposit_online_banking_malayan_bank_title,
    icon = R.drawable.logo_bank_malayan_bank,
    instructionItems = otherBankSteps
)

object PsBankDepositInstructions : AppInstructions(
    topBarTitle = R.string.deposit_online_banking_ps_bank_title,
    icon = R.drawable.logo_bank_ps_bank,
    instructionItems = otherBankSteps
)

/**
 * A new bank that uses the InstaPay steps follows the same pattern: its own title and logo, with
 * instructionItems set to otherBankSteps.
 */
object RcbcDepositInstructions : AppInstructions(
    topBarTitle = R.string.deposit_online_banking_rcbc_title,
    icon = R.drawable.logo_bank_rcbc,
    instructionItems = otherBankSteps
)
