package com.jalmevex.mobile.products

import com.jalmevex.mobile.host.AppDriver
import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.insurance.InsuranceActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** Insurance: a bought policy is listed under Availed and opens with its certificate number; cancelled with the OTP, it opens as cancelled. */
class AvailedInsuranceTest : AppTest() {

    @Test
    fun boughtPolicyIsListedWithItsDetails() {
        val app = loggedIn(InsuranceActivity::class.java)
        for (line in listOf("tap nonLifeInsuranceButton", "tap Accident Care", "tap submitButton", "tap buttonBuyForSelf",
                "type nameInput Maria Cruz")) app.run(line)
        listOf("tap relationshipInput", "tap Spouse", "tap occupationInput", "tap Office worker").forEach { app.run(it) }
        app.run("tap submitButton"); app.run("tap confirmButton")
        app.enterOtp(backend.lastOtp!!)
        val held = backend.insurance.single()

        val again = AppDriver().launch(InsuranceActivity::class.java)
        again.run("tap nonLifeInsuranceButton")
        again.run("tap Availed")
        again.run("tap Accident Care")
        assertEquals(held["ecocNo"].asString, again.text("referenceNumberTextLabel"))

        again.run("tap cancelInsuranceButton")
        again.run("tap acceptButton")
        again.enterOtp(backend.lastOtp!!)
        assertEquals("CANCELLED", held["status"].asString)
        // the cancelled policy opens as cancelled, with no cancel offered again
        again.run("tap Accident Care")
        assertEquals(listOf("Cancelled", false), listOf(again.text("statusLabel"), again.screen().contains("cancelInsuranceButton")))
    }
}
