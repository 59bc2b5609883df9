package com.jalmevex.mobile.products

import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.dashboard.DashboardActivity
import com.jalmevex.mobile.ui.loans.LoansActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The pre-approved loan: the offer released with its OTP, personal details, questionnaire, agreement, payout with OTP, summary, the balance. */
class PreApprovedLoanTest : AppTest() {

    @Test
    fun preApprovedLoanIsReleasedAndDisbursed() {
        val app = loggedIn(DashboardActivity::class.java)
        app.run("tap loansButton"); app.run("tap Salary loan")
        assertEquals(listOf("PHP 250.00", "5.00% penalty fee on unpaid amounts"), listOf("penaltyFeeLabel", "penaltyFeeLabelText").map { app.text(it) })
        app.run("tap dtLoansApplyButton")
        app.enterOtp(backend.lastOtp!!)
        for (line in listOf("type incomeInput 30000", "tap nextButton", "tap verifyButton", "tap Sometimes late", "tap nextButton")) app.run(line)
        // the income split: its shares must add up to 100 before it is sent
        repeat(100) { app.run("tap addImageButton") }
        assertEquals("100%", app.text("percentLabel"))
        app.run("tap nextButton")
        // the impulsiveness question: the circle is tapped ten times as it moves
        repeat(10) { app.run("tap circle") }
        // the agreement is signed by sliding, and the payout waits for its OTP
        for (line in listOf("tap nextButton", "slide agreementSlider")) app.run(line)
        app.enterOtp(backend.lastOtp!!)
        assertEquals("PHP 4,900.00 will be released to your account.", app.text("loanSuccessBody"))
        assertEquals(4900.0, backend.accounts.flatMap { it.ops }.single { it.code == "LOAN_DISBURSEMENT" }.amount, 0.001)
        // back home, the balance holds the payout
        app.run("tap homeButton")
        assertEquals("PHP 29,900.00", app.text("detailsLabel"))
    }

    @Test
    fun leavingTheImpulsivenessQuestionStopsItsTimer() {
        val app = personalDetails()
        for (line in listOf("type incomeInput 30000", "tap nextButton", "tap verifyButton", "tap Sometimes late", "tap nextButton")) app.run(line)
        repeat(100) { app.run("tap addImageButton") }
        app.run("tap nextButton")
        // back from the impulsiveness question, then on again to the income split, whose Next waits for 100%
        for (line in listOf("back", "tap nextButton", "tap verifyButton", "tap Sometimes late", "tap nextButton")) app.run(line)
        assertFalse(app.find("nextButton").isEnabled)
        // the left question's five seconds have passed
        app.run("wait 5000")
        assertFalse(app.find("nextButton").isEnabled)
    }

    /** The offer released with its OTP: the personal details step. */
    private fun personalDetails() = loggedIn(LoansActivity::class.java).apply {
        run("tap Salary loan"); run("tap dtLoansApplyButton")
        enterOtp(backend.lastOtp!!)
    }

    @Test
    fun aMalformedEmailIsNotSentForVerification() {
        val app = personalDetails()
        for (line in listOf("type emailInput demo.user-at-mail", "type incomeInput 30000", "tap nextButton")) app.run(line)
        assertFalse(app.screen().contains("verifyButton"))
        assertEquals("Enter a valid email address", app.text("textinput_error"))
    }

    @Test
    fun aMalformedAlternateNumberIsNotSentForVerification() {
        val app = personalDetails()
        for (line in listOf("type alternateMobileNumberInput 1", "type incomeInput 30000", "tap nextButton")) app.run(line)
        assertFalse(app.screen().contains("verifyButton"))
    }
}
