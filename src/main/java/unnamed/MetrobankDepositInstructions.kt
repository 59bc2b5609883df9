package unnamed

import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.depositwithdraw.appinstruction.AppInstructions

/**
 * Ten numbered steps are shown in list order, followed by an unnumbered note reused from the
 * e-wallet strings. Numbers are written out by hand, so inserting a step means renumbering every
 * later step. The note omits the number, so it takes InstructionStep's default.
 */
object MetrobankDepositInstructions : AppInstructions(
    titleId = R.string.deposit_online_banking_metrobank_title,
    logoId = R.drawable.logo_bank_metrobank,
    items = listOf(
        InstructionStep(
            number = 1,
            textRes = R.string.deposit_online_banking_metrobank_instruction_1
        ),
        InstructionStep(
            number = 2,
            textRes = R.string.deposit_online_banking_metrobank_instruction_2
        ),
        InstructionStep(
            number = 3,
            textRes = R.string.deposit_online_banking_metrobank_instruction_3
        ),
        InstructionStep(
            number = 4,
            textRes = R.string.deposit_online_banking_metrobank_instruction_4
        ),
        InstructionStep(
            number = 5,
            textRes = R.string.deposit_online_banking_metrobank_instruction_5
        ),
        InstructionStep(
            number = 6,
            textRes = R.string.deposit_online_banking_metrobank_instruction_6
        ),
        InstructionStep(
            number = 7,
            textRes = R.string.deposit_online_banking_metrobank_instruction_7
        ),
        InstructionStep(
            number = 8,
            textRes = R.string.deposit_online_banking_metrobank_instruction_8
        ),
        InstructionStep(
            number = 9,
            textRes = R.string.deposit_online_banking_metrobank_instruction_9
        ),
        InstructionStep(
            number = 10,
            textRes = R.string.deposit_online_banking_metrobank_instruction_10
        ),
        InstructionStep(
            textRes = R.string.deposit_ewallet_note
        )
    )
)
