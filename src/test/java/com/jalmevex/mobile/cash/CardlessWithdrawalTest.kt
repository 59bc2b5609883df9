package com.jalmevex.mobile.cash

import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.depositwithdraw.DepositWithdrawActivity
import com.jalmevex.mobile.ui.depositwithdraw.OperationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** ATM cardless withdrawal for oneself, from the withdraw screen's partner list to the QR summary and its cancel. */
class CardlessWithdrawalTest : AppTest() {

    @Test
    fun withdrawsByQrWithOtpShowsTheReferenceAndCancels() {
        // The withdraw screen as Home opens it (its operation type is a required extra).
        val d = loggedIn(DepositWithdrawActivity::class.java,
            DepositWithdrawActivity.createIntent(RuntimeEnvironment.getApplication(), OperationType.WITHDRAW))
        d.withdrawByQr(backend, 500)

        assertEquals(-500.0, backend.cardlessWithdrawal().amount, 0.0)
        val reference = d.text("referenceNumberLabel")
        assertTrue(reference, Regex("\\d{12}").matches(reference))

        val summary = d.activity
        d.run("tap closeButton")
        d.run("tap yesButton")
        d.enterOtp(backend.lastOtp!!)
        val refund = backend.accounts.flatMap { it.ops }.single { it.code == "ATM_CARDLESS_WITHDRAWAL_CANCEL" }
        assertTrue(refund.amount >= 500.0)
        assertTrue(summary.isFinishing)
    }
}
