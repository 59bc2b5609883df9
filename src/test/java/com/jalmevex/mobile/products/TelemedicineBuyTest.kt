package com.jalmevex.mobile.products

import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.telemedicine.TelemedicineActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** Telemedicine: a plan bought for oneself, paid quarterly (the choice tapped by its words) and without family members, confirmed with the OTP. */
class TelemedicineBuyTest : AppTest() {

    @Test
    fun boughtPlanIsHeldAndItsSummaryShown() {
        val app = loggedIn(TelemedicineActivity::class.java)
        app.run("tap Doctor On Call")
        app.run("tap nextButton")
        app.run("tap buttonBuyForSelf")
        app.run("tap civilStatusInput"); app.run("tap Single")
        app.run("tap nextButton")
        app.run("tap Quarterly")
        app.run("tap submitButton")
        app.run("tap submitButton")
        app.enterOtp(backend.lastOtp!!)
        val held = backend.telemedicine.single()
        assertEquals("Doctor On Call ACTIVE QUARTERLY 549.0",
            listOf("telemedicineProductName", "status", "paymentInterval", "amount").joinToString(" ") { held[it].asString })
        assertEquals(held["referenceNo"].asString, app.text("transactionIdTextLabel"))
    }
}
