package com.jalmevex.mobile.products

import android.view.MotionEvent
import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.loans.LoansActivity
import com.ncorti.slidetoact.SlideToActView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The pre-approved loan: the offer released with its OTP, personal details, questionnaire, agreement, payout with OTP, summary. */
class PreApprovedLoanTest : AppTest() {

    @Test
    fun preApprovedLoanIsReleasedAndDisbursed() {
        val app = loggedIn(LoansActivity::class.java)
        app.run("tap Salary loan")
        assertEquals(listOf("PHP 250.00", "5.00% penalty fee on unpaid amounts"), listOf("penaltyFeeLabel", "penaltyFeeLabelText").map { app.text(it) })
        app.run("tap dtLoansApplyButton")
        app.enterOtp(backend.lastOtp!!)
        for (line in listOf("type incomeInput 30000", "tap nextButton", "tap verifyButton", "tap Sometimes late", "tap nextButton")) app.run(line)
        // the income split: its shares must add up to 100 before it is sent
        repeat(100) { app.run("tap addImageButton") }
        assertEquals("100%", app.text("percentLabel"))
        for (line in listOf("tap nextButton", "wait 5000", "tap nextButton")) app.run(line)
        // the agreement is signed by sliding, and the payout waits for its OTP
        val slider = app.find("agreementSlider") as SlideToActView
        listOf(MotionEvent.ACTION_DOWN to 1f, MotionEvent.ACTION_MOVE to slider.width.toFloat(), MotionEvent.ACTION_UP to slider.width.toFloat())
            .forEach { (action, x) -> slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 1f, 0)) }
        app.settle()
        app.enterOtp(backend.lastOtp!!)
        assertEquals("PHP 4,900.00 will be released to your account.", app.text("loanSuccessBody"))
        assertEquals(4900.0, backend.accounts.flatMap { it.ops }.single { it.code == "LOAN_DISBURSEMENT" }.amount, 0.001)
    }

    @Test
    fun aMalformedEmailIsNotSentForVerification() {
        val app = loggedIn(LoansActivity::class.java)
        app.run("tap Salary loan"); app.run("tap dtLoansApplyButton")
        app.enterOtp(backend.lastOtp!!)
        for (line in listOf("type emailInput demo.user-at-mail", "type incomeInput 30000", "tap nextButton")) app.run(line)
        assertFalse(app.screen().contains("verifyButton"))
    }
}
