package com.jalmevex.mobile.products

import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.insurance.InsuranceActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** Insurance: a non-life product bought for oneself, with its beneficiary, confirmed with the OTP. */
class InsuranceBuyTest : AppTest() {

    @Test
    fun boughtProductIsHeldAndItsSuccessShown() {
        val app = loggedIn(InsuranceActivity::class.java)
        app.run("tap nonLifeInsuranceButton")
        app.run("tap Accident Care")
        app.run("tap submitButton")
        app.run("tap buttonBuyForSelf")
        app.run("type nameInput Maria Cruz")
        listOf("tap relationshipInput", "tap Spouse", "tap occupationInput", "tap Office worker").forEach { app.run(it) }
        app.run("tap submitButton")
        app.run("tap confirmButton")
        app.enterOtp(backend.lastOtp!!)
        val held = backend.insurance.single()
        assertEquals("Accident Care ACTIVE 300.0 Maria Cruz Spouse Office worker",
            listOf("insuranceProductName", "status", "amount", "beneficiaryFullName", "beneficiaryRelationship", "occupation").joinToString(" ") { held[it].asString })
        assertEquals("PHP 300.00", app.text("amountTextLabel"))
        assertEquals(held["opId"].asString, app.text("transactionIdTextLabel"))
    }
}
