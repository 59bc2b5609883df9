package com.jalmevex.mobile.products

import com.jalmevex.mobile.host.AppDriver
import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.loans.LoansActivity
import com.rajat.pdfviewer.PdfViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** An availed pre-approved loan: its details, schedule and document, paid in advance with the OTP. */
class AvailedLoanTest : AppTest() {

    @Test
    fun availedLoanIsPaidInAdvance() {
        val first = loggedIn(LoansActivity::class.java)
        first.run("tap Salary loan"); first.run("tap dtLoansApplyButton")
        first.enterOtp(backend.lastOtp!!)

        val app = AppDriver().launch(LoansActivity::class.java)
        app.run("tap My loans"); app.run("tap Quick Cash")
        assertEquals("PHP 5,375.01", app.text("amountTextLabel"))
        app.run("tap amortizationScheduleButton")
        assertTrue(app.screen().contains("PHP 0.00 of PHP 5,375.01 payments made"))
        app.run("back")
        // its interest, from the loan; the promissory note's link opens it in the PDF viewer
        assertEquals("PHP 375.00", app.text("interestAmountLabel"))
        app.run("tap Promissory note")
        assertEquals(PdfViewerActivity::class.java, app.activity.javaClass)
        app.run("back")
        app.run("tap payButton"); app.run("tap confirmButton")
        app.enterOtp(backend.lastOtp!!)
        app.find("goToLoanButton")
        assertEquals("PHP 5,375.01", app.text("amountTextLabel"))
    }
}
