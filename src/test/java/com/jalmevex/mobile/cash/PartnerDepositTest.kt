package com.jalmevex.mobile.cash

import android.widget.ImageView
import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.otp.OtpActivity
import com.jalmevex.mobile.ui.depositwithdraw.DepositWithdrawActivity
import com.jalmevex.mobile.ui.depositwithdraw.OperationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** Cash in at a partner merchant: partner, instructions, amount, OTP, the reference and its barcode to show at the counter. */
class PartnerDepositTest : AppTest() {

    @Test
    fun depositsAtPartnerWithOtpAndShowsTheReferenceBarcode() {
        val app = RuntimeEnvironment.getApplication()
        val d = loggedIn(DepositWithdrawActivity::class.java, DepositWithdrawActivity.createIntent(app, OperationType.DEPOSIT))
        d.run("tap partnerMerchantsButton")
        assertTrue(d.screen(), "cardlessWithdrawalButton" !in d.screen() && "pendingWithdrawalButton" !in d.screen())
        d.run("tap 7-Eleven")
        d.run("tap nextButton")
        // The amount screen loads nothing, so no progress covers it.
        assertFalse(d.screen(), "progressViewActivity" in d.screen())
        d.run("type amountInput 1000")
        d.run("tap submitButton")
        d.enterOtp(backend.lastOtp!!)

        assertEquals("PHP 1,000.00", d.text("amountValueLabel"))
        assertEquals(10, d.text("qrReferenceNumberLabel").length)
        assertNotNull(d.screen(), (d.find("qrImage") as ImageView).drawable)

        // "Edit amount" goes back to the amount, whose next submit asks for the OTP again.
        d.run("tap editAmountButton")
        d.run("type amountInput 500")
        d.run("tap submitButton")
        assertTrue(d.screen(), d.activity is OtpActivity)
    }
}
