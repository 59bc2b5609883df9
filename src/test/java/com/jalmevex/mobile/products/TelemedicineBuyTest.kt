package com.jalmevex.mobile.products

import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.telemedicine.TelemedicineActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** Telemedicine: a plan bought for oneself, paid quarterly (the choice tapped by its words) with a family member, confirmed with the OTP. */
class TelemedicineBuyTest : AppTest() {

    @Test
    fun boughtPlanIsHeldAndItsSummaryShown() {
        val app = loggedIn(TelemedicineActivity::class.java)
        app.run("tap Doctor On Call")
        app.run("tap nextButton")
        app.run("tap buttonBuyForSelf")
        app.run("tap civilStatusInput"); app.run("tap Married")
        app.run("tap nextButton")
        app.run("tap Quarterly")
        app.run("tap submitButton")
        listOf("tap addButton", "type firstNameInput Rosa", "type lastNameInput Cruz", "tap relationshipInput", "tap Spouse",
            "tap submitButton", "tap submitButton").forEach { app.run(it) }
        app.enterOtp(backend.lastOtp!!)
        val held = backend.telemedicine.single()
        assertEquals("Doctor On Call ACTIVE QUARTERLY 828.0",
            listOf("telemedicineProductName", "status", "paymentInterval", "amount").joinToString(" ") { held[it].asString })
        assertEquals(held["referenceNo"].asString, app.text("transactionIdTextLabel"))
        // the sentence under "Amount paid" names the plan and the member's share, 549 + 279
        assertEquals("PHP 828.00 PHP 828.00", app.text("amountTextLabel") + " " + app.text("paymentSummaryDescription").substringAfter("You pay ").substringBefore(" now"))
    }
}
