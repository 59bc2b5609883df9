package com.jalmevex.mobile.cash

import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.uicomponents.inputfield.InputFieldView
import com.jalmevex.mobile.ui.transfer.TransferActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** ATM cardless withdrawal for someone else, from the transfer screen's ATM card to the reference; a missing mobile number is refused with its message. */
class RecipientWithdrawalTest : AppTest() {

    @Test
    fun withdrawsForARecipientThroughNameAddressContactOverviewAndOtp() {
        val d = loggedIn(TransferActivity::class.java)
        d.run("tap atmWithdrawalCard")
        d.withdrawalAmount(1000)
        d.run("type firstNameInput Ana")
        d.run("type lastNameInput Cruz")
        d.run("tap nextButton")
        d.run("type streetInput 12 Mabini St")
        d.run("type barangayInput Bagong Pag-asa")
        d.pick("cityInput", "Quezon City")
        d.run("tap nextButton")
        d.run("type emailInput ana@example.com")
        d.run("tap nextButton")
        // No mobile number: the step stays, saying what is wrong.
        assertEquals("Enter a valid mobile number", (d.find("phoneInput") as InputFieldView).inputLayout.error?.toString())
        d.run("type phoneInput 09171234567")
        d.run("tap nextButton")
        // The overview names each value it shows.
        val overview = d.screen()
        assertTrue(overview, Regex("\"Fee\"\\n\\s*transactionFeeTextLabel \\w+ \"PHP ").containsMatchIn(overview))
        assertTrue(overview, "progressView ProgressView" !in overview)
        d.run("tap nextButton")
        d.enterOtp(backend.lastOtp!!)

        val op = backend.cardlessWithdrawal()
        assertEquals(-1000.0, op.amount, 0.0)
        assertEquals("Ana Cruz", op.party["customerEffectiveName"])
        val reference = d.text("referenceNumberLargeLabel")
        assertTrue(reference, Regex("\\d{12}").matches(reference))
    }
}
