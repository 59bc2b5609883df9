package com.jalmevex.mobile.cash

import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.depositwithdraw.DepositWithdrawActivity
import com.jalmevex.mobile.ui.depositwithdraw.OperationType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** Cash in at a partner merchant: partner, instructions, amount, OTP, the reference to show at the counter. */
class PartnerDepositTest : AppTest() {

    @Test
    fun depositsAtPartnerWithOtpAndShowsTheSummary() {
        val app = RuntimeEnvironment.getApplication()
        val d = loggedIn(DepositWithdrawActivity::class.java, DepositWithdrawActivity.createIntent(app, OperationType.DEPOSIT))
        d.run("tap partnerMerchantsButton")
        d.run("tap CashPoint Stores")
        d.run("tap nextButton")
        d.run("type amountInput 1000")
        d.run("tap submitButton")
        d.enterOtp(backend.lastOtp!!)

        assertEquals("PHP 1,000.00", d.text("amountValueLabel"))
    }
}
