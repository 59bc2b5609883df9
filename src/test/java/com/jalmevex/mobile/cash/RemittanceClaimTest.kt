/*
 * Claims a remittance through the remittance screen's steps against the test backend. The test
 * checks the summary labels and the credit booked on the account. A second test shows that an
 * unknown MTCN keeps the flow on its entry step with an error.
 */
package com.jalmevex.mobile.cash

import android.widget.TextView
import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.remittance.RemittanceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Claiming a remittance: partner, instructions, MTCN, receiver information, OTP, summary. */
class RemittanceClaimTest : AppTest() {

    @Test
    fun claimsByMtcnThroughReceiverInformationAndOtp() {
        val d = loggedIn(RemittanceActivity::class.java)
        d.run("tap Remit Express")
        d.run("tap nextButton")
        d.run("type mtcnInput 1234567890")
        d.run("tap nextButton")
        d.pick("countryOfBirthInput", "Philippines")
        d.pick("occupationInput", "Employee")
        d.pick("positionInput", "Staff")
        d.pick("purposeOfTransactionInput", "Savings")
        d.pick("relationshipInput", "Family")
        d.run("type employersNameInput Acme")
        d.run("tap submitButton")
        d.enterOtp(backend.lastOtp!!)

        assertEquals("1234567890", (d.find("mtcnTextLabel") as TextView).text.toString())
        assertEquals("PHP 5,000.00", (d.find("amountValueLabel") as TextView).text.toString())
        // single requires exactly one credit of this code; its 5,000 matches the PHP 5,000.00 the
        // summary shows.
        val credit = backend.accounts.flatMap { it.ops }.single { it.code == "CREDIT_MEMO_TAGGED_MEMO" }
        assertEquals(5000.0, credit.amount, 0.0)
    }

    @Test
    fun unknownMtcnStaysOnTheMtcnStep() {
        val d = loggedIn(RemittanceActivity::class.java)
        d.run("tap Remit Express")
        d.run("tap nextButton")
        d.run("type mtcnInput 9999999999")
        d.run("tap nextButton")

        val screen = d.screen()
        // The MTCN input is still shown and the receiver information step's submit button never
        // appears. A snackbar carries the refusal.
        assertTrue(screen, "mtcnInput" in screen && "submitButton" !in screen && "snackbar_text" in screen)
    }
}
