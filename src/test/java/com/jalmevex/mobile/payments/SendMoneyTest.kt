/*
 * Both tests share fillForm, which opens the transfer screen, fills an internal transfer and
 * submits it. The first test then confirms and enters the OTP; the second stops at the form's
 * amount check.
 */
package com.jalmevex.mobile.payments

import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.transfer.TransferActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Send money to another account of the bank: form, overview sheet with the fee, OTP, summary. */
class SendMoneyTest : AppTest() {

    /**
     * Returns the same driver, on whichever screen the submit leads to.
     */
    private fun fillForm(amount: String) = loggedIn(TransferActivity::class.java).apply {
        reviewPromptShown()
        run("tap jalmeVexTransferCard")
        run("type recipientIdentifierInput 100200300500")
        run("type recipientNameInput Maria Santos")
        run("type amountInput $amount")
        run("tap containedButton")
    }

    @Test
    fun internalTransferMovesTheMoneyOnceTheOtpIsEntered() {
        val app = fillForm("100")
        app.run("tap confirmButton")
        // Confirming alone moves nothing: the balance stays at 25,000 until the OTP is entered,
        // then drops by 100 to 24,900.
        assertEquals(25000.0, backend.accounts[0].balance, 0.001)
        app.enterOtp(backend.lastOtp!!)
        assertEquals(24900.0, backend.accounts[0].balance, 0.001)
        assertEquals(8100.0, backend.accounts[1].balance, 0.001)
        val op = backend.accounts[0].ops.single { it.code == "INTERNAL_TRANSFER" }
        assertEquals(op.id.toString(), app.text("transactionIdTextLabel"))
        // The receipt's spinner shows only while a recipient is being saved.
        assertTrue(app.screen(), "progressView" !in app.screen())
    }

    @Test
    fun anAmountOver50000IsRefusedBeforeAnyRequest() {
        val app = fillForm("50000.01")
        assertTrue(app.screen().contains("Enter an amount from PHP 0.01 to PHP 50,000.00"))
        // 50,000.01 is one cent over the limit, and lastOtp staying null shows no OTP was issued.
        assertEquals(null, backend.lastOtp)
    }
}
