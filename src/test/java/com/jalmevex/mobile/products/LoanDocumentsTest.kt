package com.jalmevex.mobile.products

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.loans.LoansActivity
import com.jalmevex.uicomponents.inputfield.InputFieldView
import com.google.gson.JsonObject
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
        app.activity.findViewById<InputFieldView>("EMPLOYER".hashCode()).setText("Acme")
        app.run("tap Submit")
        app.run("tap selectButton")
        app.run("tap galleryButton")
        // the gallery hands back a picture
        val picture = File(app.activity.cacheDir, "payslip.jpg")
        picture.outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(app.activity).receiveResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(picture)))
        app.settle()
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
