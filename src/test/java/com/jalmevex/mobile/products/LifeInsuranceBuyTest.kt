package com.jalmevex.mobile.products

import com.jalmevex.mobile.host.AppDriver
import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.dashboard.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Life insurance, opened from Home: health declaration, civil status, two dependents, beneficiary, payment, yearly, with the OTP; then "Buy another plan" and the owned-product dialog. */
class LifeInsuranceBuyTest : AppTest() {

    /** Fills a person's names (no middle name), birth date from the picker, and gender and relationship from their sheets. */
    private fun AppDriver.fillPerson(first: String, born: String, gender: String, relationship: String) =
        listOf("type firstNameInput $first", "tap middleNameCheckbox", "type lastNameInput Reyes", "tap birthDateInput",
            "type datePicker $born", "tap okButton", "tap genderInput", "tap $gender", "tap relationshipInput", "tap $relationship",
            "tap submitButton").forEach { run(it) }

    @Test
    fun boughtLifePlanWithTwoDependentsIsHeldAndBlocksASecondPurchase() {
        val app = loggedIn(DashboardActivity::class.java)
        listOf("tap insuranceButton", "tap lifeInsuranceButton", "tap Life Plus", "tap submitButton", "tap buttonBuyForSelf", "tap submitButton",
            "tap civilStatusInput", "tap Married", "tap submitButton", "tap addButton").forEach { app.run(it) }
        app.fillPerson("Maria", "May 14 1992", "Female", "SPOUSE")
        // the spouse's row is full, so the next add is the children's
        app.run("tap addButton")
        app.fillPerson("Jose", "Jun 1 2015", "Male", "CHILD")
        assertTrue(app.screen().contains("Jose  Reyes"))
        app.run("tap nextButton")
        app.fillPerson("Ana", "May 14 1990", "Female", "Parent")
        // back on the beneficiary step, its relationship list holds each choice once
        listOf("back", "tap relationshipInput").forEach { app.run(it) }
        assertEquals(app.screen(), 1, Regex("\"Spouse\"").findAll(app.screen()).count())
        listOf("tap closeButton", "tap submitButton").forEach { app.run(it) }
        // the person taps the choice they see, "Pay yearly", and the plan is bought at its yearly premium
        listOf("tap Pay yearly", "tap submitButton").forEach { app.run(it) }
        assertTrue(app.text("premiumTextLabel"), app.text("premiumTextLabel").endsWith(" yearly"))
        app.run("tap confirmButton")
        app.enterOtp(backend.lastOtp!!)
        val held = backend.insurance.single()
        assertEquals("Life Plus ACTIVE YEARLY 2800.0", listOf("insuranceProductName", "status", "paymentInterval", "amount").joinToString(" ") { held[it].asString })
        assertEquals("Maria SPOUSE 1992-05-14, Jose CHILD 2015-06-01", held["dependents"].asJsonArray.joinToString { d ->
            listOf("firstName", "relationship", "birthDate").joinToString(" ") { d.asJsonObject[it].asString } })
        assertEquals(held["opId"].asString, app.text("transactionIdTextLabel"))

        // "Buy another plan" goes back to the list, where Life Plus, tapped again, is checked again
        app.run("tap newTransactionButton"); app.run("tap Life Plus")
        assertTrue(app.screen(), app.screen().contains("Back to Life insurance"))
    }
}
