package com.jalmevex.mobile.cash

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.jalmevex.mobile.host.AppDriver
import com.jalmevex.stubserver.BackendStub

/** What the cash tests do beyond the driver's commands: dropdown pickers, the cardless withdrawal's common steps. */

private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

/** Opens a dropdown's picker and chooses [item]. */
internal fun AppDriver.pick(dropdown: String, item: String) {
    all(find(dropdown)).first { it is EditText }.performClick()
    settle()
    run("tap $item")
}

/** The cardless withdrawal's amount step: on from the reminder, [amount] typed, on to its fee. */
internal fun AppDriver.withdrawalAmount(amount: Int) {
    run("tap nextButton")
    run("type amountInput $amount")
    run("tap nextButton")
}

/** A cardless withdrawal for oneself from the withdraw screen: QR, amount, fee confirmed, the OTP. */
internal fun AppDriver.withdrawByQr(backend: BackendStub, amount: Int) {
    run("tap cardlessWithdrawalButton")
    run("tap buttonWithdrawViaQr")
    withdrawalAmount(amount)
    run("tap confirmButton")
    enterOtp(backend.lastOtp!!)
}

/** The one ATM cardless withdrawal the stand-in booked. */
internal fun BackendStub.cardlessWithdrawal() = accounts.flatMap { it.ops }.single { it.code == "ATM_CARDLESS_WITHDRAWAL" }
