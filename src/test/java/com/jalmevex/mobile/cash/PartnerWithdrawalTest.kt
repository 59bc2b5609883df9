package com.jalmevex.mobile.cash

import android.widget.TextView
import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.depositwithdraw.DepositWithdrawActivity
import com.jalmevex.mobile.ui.depositwithdraw.OperationType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** Cash out at a partner merchant: partner, amount, fee, OTP, the reference number. */
class PartnerWithdrawalTest : AppTest() {

    @Test
    fun withdrawsAtPartnerWithOtpAndShowsTheReference() {
        val app = RuntimeEnvironment.getApplication()
        val d = loggedIn(DepositWithdrawActivity::class.java, DepositWithdrawActivity.createIntent(app, OperationType.WITHDRAW))
        d.tapAfterWait("cardView")
        d.run("type amountInput 1000")
        d.tapAfterWait("submitButton")
        d.enterOtp(backend.lastOtp!!)

        val op = backend.accounts.flatMap { it.ops }.single { it.code == "PARTNER_WITHDRAWAL" }
        assertEquals(-1000.0, op.amount, 0.0)
        assertEquals(10, (d.find("referenceNumberLabel") as TextView).text.length)
    }
}
