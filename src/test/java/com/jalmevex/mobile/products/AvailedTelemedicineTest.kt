/*
 * Buys the plan in one driver, then launches a second TelemedicineActivity against the same
 * backend. That second screen finds the plan under My plans, matches its policy number and cancels
 * it.
 */
package com.jalmevex.mobile.products

import com.jalmevex.mobile.host.AppDriver
import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.telemedicine.TelemedicineActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** Telemedicine: a bought plan is listed under My plans and opens with its policy number; cancelled from there. */
class AvailedTelemedicineTest : AppTest() {

    @Test
    fun boughtPlanIsListedWithItsDetails() {
        val app = loggedIn(TelemedicineActivity::class.java)
        for (line in listOf("tap Doctor On Call", "tap nextButton", "tap buttonBuyForSelf")) app.run(line)
        app.run("tap civilStatusInput"); app.run("tap Single")
        for (line in listOf("tap nextButton", "tap submitButton", "tap submitButton")) app.run(line)
        app.enterOtp(backend.lastOtp!!)
        // single() fails unless the purchase left exactly one plan held.
        val held = backend.telemedicine.single()

        val again = AppDriver().launch(TelemedicineActivity::class.java)
        again.run("tap My plans")
        again.run("tap Doctor On Call")
        assertEquals(held["policyNumber"].asString, again.text("pocTextLabel"))

        again.run("tap cancelTelemedicineButton")
        again.run("tap acceptButton")
        // The status is checked right after accept, with no OTP entered for the cancellation.
        assertEquals("CANCELLED", held["status"].asString)
    }
}
