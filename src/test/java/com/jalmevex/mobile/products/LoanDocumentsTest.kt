package com.jalmevex.mobile.products

import android.graphics.Bitmap
import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.loans.LoansActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A loan application's payslip from the gallery, submitted with the OTP. */
class LoanDocumentsTest : AppTest() {

    @Test
    fun attachedPayslipIsSubmittedWithTheOtp() {
        val app = loggedIn(LoansActivity::class.java).submitLoanForm("10000")
        app.run("tap Salary Loan")
        app.run("tap Apply")
        // the employment page's one field, the employer
        app.run("type dynamicFieldContainer Acme")
        app.run("tap Submit")
        app.run("tap selectButton")
        app.run("tap galleryButton")
        // the phone's gallery holds the payslip's picture
        val picture = File(app.activity.cacheDir, "payslip.jpg")
        picture.outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        app.run("pick ${picture.path}")
        app.find("payslip.jpg")
        val loans = app.activity
        app.run("tap Submit")
        app.enterOtp(backend.lastOtp!!)
        val held = backend.loanApplications.single()
        assertEquals("SUBMITTED", held["status"].asString)
        assertEquals("payslip.jpg", held["fileAttributes"].asJsonArray.single().asJsonObject["name"].asString)
        // the loans screen closes, handing its caller the reference number for the success dialog
        assertTrue(loans.isFinishing)
        assertEquals(held["referenceNo"].asString.toLong().toString(), shadowOf(loans).resultIntent.getStringExtra("EXTRA_LOANS_REFERENCE_NO"))
    }
}
