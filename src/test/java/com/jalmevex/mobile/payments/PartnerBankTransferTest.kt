/*
 * Drives the partner bank transfer from its card through the form, overview sheet and OTP. It then
 * reads the backend's first account to check that the amount and the fee were both debited and
 * that the receipt shows the transfer operation's id.
 */
package com.jalmevex.mobile.payments

import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.transfer.TransferActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** Send money to the partner bank: its own form, fee and endpoint, overview sheet, OTP, summary. */
class PartnerBankTransferTest : AppTest() {

    @Test
    fun partnerBankTransferChargesItsFeeOnceTheOtpIsEntered() {
        val app = loggedIn(TransferActivity::class.java)
        reviewPromptShown()
        app.run("tap rcbcTransferCard")
        app.run("type recipientIdentifierInput 1234567890")
        app.run("type recipientNameInput Juan Cruz")
        app.run("type amountInput 100")
        app.run("tap containedButton")
        // The overview total is the amount plus the fee: 100 + 10 = 110.
        assertEquals("PHP 110.00", app.text("totalAmountTextLabel"))
        app.run("tap confirmButton")
        app.enterOtp(backend.lastOtp!!)
        val ops = backend.accounts[0].ops.filter { it.code.endsWith("RCBC_TRANSFER") }
        // The transfer operation comes before the fee operation, so ops[0] is the transfer.
        assertEquals(listOf(-100.0, -10.0), ops.map { it.amount })
        assertEquals("1234567890", ops[0].party["productNumber"])
        // 25,000 less 100 less 10 leaves 24,890.
        assertEquals(24890.0, backend.accounts[0].balance, 0.001)
        assertEquals(ops[0].id.toString(), app.text("transactionIdTextLabel"))
    }
}
