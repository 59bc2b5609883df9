package com.jalmevex.mobile.payments

import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.transfer.TransferActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** Send money to another bank by InstaPay: bank from the dictionary, overview sheet, OTP, summary; save the recipient. */
class InstapayTest : AppTest() {

    private fun sendToOtherBank() = loggedIn(TransferActivity::class.java).apply {
        reviewPromptShown()
        run("tap otherBankTransferCard")
        // The dropdown opens its bank picker from the text field inside it.
        run("tap bankInput")
        run("tap Other Bank One")
        run("type recipientIdentifierInput 1234567890")
        run("type recipientNameInput Juan Cruz")
        run("type amountInput 100")
        run("tap containedButton")
        run("tap confirmButton")
        enterOtp(backend.lastOtp!!)
    }

    @Test
    fun instapayTransferShowsTheSummaryOnceTheOtpIsEntered() {
        val app = sendToOtherBank()
        val op = backend.accounts[0].ops.single { it.code == "INSTAPAY_TRANSFER" }
        assertEquals(-100.0, op.amount, 0.001)
        assertEquals(op.id.toString(), app.text("transactionIdTextLabel"))
    }

    @Test
    fun aSavedRecipientIsAFavouriteThatPrefillsTheNextTransfer() {
        val app = sendToOtherBank()
        app.run("tap addContactButton")
        // The favourites list opens with the saved recipient; a tap fills the other-bank form.
        app.run("tap Juan Cruz")
        app.run("type amountInput 200")
        app.run("tap containedButton")
        app.run("tap confirmButton")
        app.enterOtp(backend.lastOtp!!)
        val ops = backend.accounts[0].ops.filter { it.code == "INSTAPAY_TRANSFER" }
        assertEquals(listOf(-100.0, -200.0), ops.map { it.amount })
        assertEquals("1234567890", ops[1].party["productNumber"])
        assertEquals("Juan Cruz", ops[1].party["customerEffectiveName"])
        assertEquals(ops[1].id.toString(), app.text("transactionIdTextLabel"))
    }
}
