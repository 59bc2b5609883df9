package com.jalmevex.mobile.products

import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.telemedicine.TelemedicineActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test

/** Telemedicine bought for someone else: 3 months, their details, address and one family member, confirmed with the OTP. */
class TelemedicineOnBehalfTest : AppTest() {

    @Test
    fun planBoughtForAnotherIsHeldForTheChosenMonths() {
        val app = loggedIn(TelemedicineActivity::class.java)
        listOf("tap Doctor On Call", "tap nextButton", "tap buttonBuyForOthers", "tap 3-month plan", "tap nextButton",
            "type firstNameInput Jose", "type lastNameInput Reyes", "type mobileNumberInput +639171234567",
            "tap Female", "tap birthDateInput", "type datePicker May 14 1990", "tap okButton", "tap civilStatusInput", "tap Single",
            "tap nextButton", "tap provinceInput", "tap Metro Manila", "tap cityInput", "tap Quezon City").forEach { app.run(it) }
        listOf("type barangayInput Bagong Pag-asa", "type streetInput Rizal St", "type postalCodeInput 1105",
            "tap nextButton", "tap addButton", "type firstNameInput Ana", "type lastNameInput Reyes").forEach { app.run(it) }
        app.run("tap relationshipInput"); app.run("tap Spouse")
        app.run("tap submitButton")
        app.run("tap submitButton")
        app.enterOtp(backend.lastOtp!!)
        // single() fails on no record and on more than one, so a missed or doubled purchase fails
        // here.
        val held = backend.telemedicine.single()
        // (199 a month + 99 for the member) for 3 months, for Jose, female
        assertEquals("Doctor On Call true 894.0 Jose 2 Ana",
            listOf("telemedicineProductName", "onBehalfOf", "amount").joinToString(" ") { held[it].asString } + " " +
                held["onBehalfOfDetails"].asJsonObject.let { "${it["firstName"].asString} ${it["genderId"].asString}" } +
                " " + held["familyMembers"].asJsonArray.joinToString(" ") { it.asJsonObject["firstName"].asString })
        assertEquals(held["referenceNo"].asString, app.text("transactionIdTextLabel"))
    }
}
