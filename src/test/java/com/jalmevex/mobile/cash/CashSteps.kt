package com.jalmevex.mobile.cash

import com.jalmevex.mobile.host.AppDriver
import com.jalmevex.stubserver.BackendStub

/** The cash tests' common steps: a dropdown's choice, the cardless withdrawal's amount and a withdrawal by QR. */

/** Opens a dropdown's picker and chooses [item]. */
internal fun AppDriver.pick(dropdown: String, item: String) {
    run("tap $dropdown")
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
