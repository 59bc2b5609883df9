package com.jalmevex.mobile.cash

import com.jalmevex.mobile.R
import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.depositwithdraw.DepositWithdrawActivity
import com.jalmevex.mobile.ui.depositwithdraw.OperationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** Cash out at a partner merchant: partner, amount, fee, OTP, the summary with its fee, reference and countdown, its cancel. */
class PartnerWithdrawalTest : AppTest() {

    @Test
    fun withdrawsAtPartnerWithOtpShowsTheSummaryAndCancels() {
        val app = RuntimeEnvironment.getApplication()
        val d = loggedIn(DepositWithdrawActivity::class.java, DepositWithdrawActivity.createIntent(app, OperationType.WITHDRAW))
        d.run("tap cardView")
        d.run("type amountInput 1000")
        d.run("tap submitButton")
        d.enterOtp(backend.lastOtp!!)

        val op = backend.accounts.flatMap { it.ops }.single { it.code == "PARTNER_WITHDRAWAL" }
        assertEquals(-1000.0, op.amount, 0.0)
        assertEquals("PHP 1,000.00", d.text("amountValueLabel"))
        assertEquals("Valid for 1439 minutes", d.text("validityValueLabel"))
        // The one service charge taken, shown once.
        assertEquals(25000.0 - 1015.0, backend.accounts.first().balance, 0.0)
        assertEquals("PHP 15.00", d.text("bcfValueLabel"))
        // The reference to give at the counter.
        assertTrue(Regex("\\d{10}").matches(d.text("referenceNumberLabel")))

        val summary = d.activity
        d.run("tap closeButton")
        d.run("tap ${app.getString(R.string.deposit_withdraw_confirm_close)}")
        val refund = backend.accounts.flatMap { it.ops }.single { it.code == "PARTNER_WITHDRAWAL_CANCEL" }
        assertTrue(refund.amount >= 1000.0)
        assertTrue(summary.isFinishing)
    }
}
