package com.jalmevex.mobile.cash

import android.widget.TextView
import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.depositwithdraw.DepositWithdrawActivity
import com.jalmevex.mobile.ui.depositwithdraw.OperationType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** Cash out at a partner merchant: partner, amount, fee, OTP, the summary with its countdown. */
class PartnerWithdrawalTest : AppTest() {

    @Test
    fun withdrawsAtPartnerWithOtpAndShowsTheSummary() {
        val app = RuntimeEnvironment.getApplication()
        val d = loggedIn(DepositWithdrawActivity::class.java, DepositWithdrawActivity.createIntent(app, OperationType.WITHDRAW))
        d.run("tap cardView")
        d.run("type amountInput 1000")
        d.run("tap submitButton")
        d.enterOtp(backend.lastOtp!!)

        val op = backend.accounts.flatMap { it.ops }.single { it.code == "PARTNER_WITHDRAWAL" }
        assertEquals(-1000.0, op.amount, 0.0)
        assertEquals("PHP 1,000.00", (d.find("amountValueLabel") as TextView).text.toString())
        assertEquals("Valid for 1439 minutes", (d.find("validityValueLabel") as TextView).text.toString())
    }
}
