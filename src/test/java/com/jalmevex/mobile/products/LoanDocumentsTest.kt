package com.jalmevex.mobile.products

import android.graphics.Bitmap
import com.jalmevex.mobile.host.AppDriver
import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.dashboard.DashboardActivity
import com.jalmevex.mobile.ui.loans.LoansActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

/** A loan application's payslip from the gallery, submitted with the OTP, then listed in the application's details. */
class LoanDocumentsTest : AppTest() {

    @Test
    fun attachedPayslipIsSubmittedWithTheOtp() {
        val app = loggedIn(DashboardActivity::class.java).apply { run("tap loansButton") }.submitLoanForm("10000")
        app.run("tap Salary Loan")
        app.run("tap Apply")
        // the employment page's one field, the employer
        app.run("type Employer Acme")
        app.run("tap Submit")
        app.run("tap selectButton")
        app.run("tap galleryButton")
        // the phone's gallery holds the payslip's picture
        val picture = File(app.activity.cacheDir, "payslip.jpg")
        picture.outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        app.run("pick ${picture.path}")
        app.find("payslip.jpg")
        app.run("tap Submit")
        app.enterOtp(backend.lastOtp!!)
        val held = backend.loanApplications.single()
        assertEquals("SUBMITTED", held["status"].asString)
        // back on the dashboard (restarted by the monthly review step), the success dialog gives the reference number
        assertEquals(DashboardActivity::class.java, app.activity.javaClass)
        assertTrue(app.screen().contains(held["referenceNo"].asString.toLong().toString()))
        assertEquals("Hello, Juan", app.text("welcomeLabel"))
        val mine = AppDriver().launch(LoansActivity::class.java)
        mine.run("tap My loans"); mine.run("tap Salary Loan")
        assertEquals("- payslip.jpg", mine.text("documentsLabel"))
    }
}
