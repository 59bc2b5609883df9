/*
 * Fills the bill form through AppDriver and then checks the BILL_PAYMENT operation that the
 * backend records: its amount, its ACCOUNT_NO attribute, the balance left afterwards and the id
 * shown on the receipt. fillForm stops at submit, so each test decides whether to go on to the fee
 * sheet and the OTP. The first account starts at 25000.
 */
package com.jalmevex.mobile.payments

import com.google.gson.JsonParser
import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.bills.BillsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Pay a bill: category, biller, the biller's own field, amount, fee sheet, OTP, receipt. */
class BillsTest : AppTest() {

    /**
     * The account number is typed into the biller's field, and 250 is entered as the amount.
     */
    private fun fillForm(accountNumber: String) = loggedIn(BillsActivity::class.java).apply {
        reviewPromptShown()
        run("wait 600")
        run("tap Electricity")
        run("tap Power Co.")
        // The biller's account number field, built from the biller's field list.
        run("type dynamicFieldContainer $accountNumber")
        run("type amountInput 250")
        run("tap submitButton")
    }

    @Test
    fun aBillIsPaidWithItsFeeOnceTheOtpIsEntered() {
        val app = fillForm("123456789")
        // The fee sheet shows a bill's rows, not a withdrawal's.
        assertTrue(app.screen(), "billsAmountTextLabel" in app.screen() && "withdrawalAmountLabel" !in app.screen())
        app.run("tap confirmButton")
        app.enterOtp(backend.lastOtp!!)
        app.settle()
        val payment = backend.accounts[0].ops.first { it.code == "BILL_PAYMENT" }
        // The operation carries only the bill's 250; the fee is not part of this amount.
        assertEquals(-250.0, payment.amount, 0.001)
        assertEquals("123456789", payment.attributes.single { it["type"] == "ACCOUNT_NO" }["value"])
        // 25000 − 250 = 24750, yet 24740 is left, so 10 more was charged as the fee.
        assertEquals(24740.0, backend.accounts[0].balance, 0.001)
        // The receipt shows the id of the backend's own operation.
        assertEquals(payment.id.toString(), app.text("transactionIdTextLabel"))
    }

    @Test
    fun aTurnedPhoneShowsNoFieldTheTextOfAnother() {
        // This adds a second required numeric field to the first product's field list before
        // login, so Power Co.'s form shows two fields.
        backend.seed["paymentProducts"].asJsonArray[0].asJsonObject["dynamicFields"].asJsonArray.add(JsonParser.parseString(
            """{"code": "METER_NO", "name": "Meter", "orderNo": 2, "required": true, "type": "NUMERIC", "maxLength": 12}"""))
        val app = loggedIn(BillsActivity::class.java).apply { reviewPromptShown() }
        listOf("wait 600", "tap Electricity", "tap Power Co.", "type dynamicFieldContainer 123456789", "type Meter 555", "turn")
            .forEach { app.run(it) }
        // In the screen dump, everything before the Meter hint belongs to the fields above it, and
        // none of them may show 555.
        assertTrue(app.screen(), "\"555\"" !in app.screen().substringBefore("hint \"Meter\""))
    }

    @Test
    fun aRequiredFieldLeftEmptyIsMarkedAndNothingIsSent() {
        // An empty account number leaves the required field blank.
        val app = fillForm("")
        assertTrue(app.screen().contains("This field is required"))
        assertTrue(backend.accounts[0].ops.none { it.code == "BILL_PAYMENT" })
        // No code was issued, so the form never got as far as the OTP step.
        assertEquals(null, backend.lastOtp)
    }
}
