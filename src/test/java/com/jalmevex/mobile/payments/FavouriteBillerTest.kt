package com.jalmevex.mobile.payments

import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.bills.BillsActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** Pay a favourite biller: its saved account number and amount filled in, fee sheet, OTP, receipt. */
class FavouriteBillerTest : AppTest() {

    @Test
    fun aFavouriteBillerIsPaidWithItsSavedValues() {
        val app = loggedIn(BillsActivity::class.java)
        reviewPromptShown()
        app.run("tap Power Co.")
        app.run("tap submitButton")
        app.run("tap confirmButton")
        app.enterOtp(backend.lastOtp!!)
        app.settle()
        val payment = backend.accounts[0].ops.first { it.code == "BILL_PAYMENT" }
        assertEquals(-1500.0, payment.amount, 0.001)
        assertEquals("123456789", payment.attributes.single { it["type"] == "ACCOUNT_NO" }["value"])
        assertEquals(payment.id.toString(), app.text("transactionIdTextLabel"))
    }
}
