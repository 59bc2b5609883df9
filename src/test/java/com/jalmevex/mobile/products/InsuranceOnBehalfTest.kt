/*
 * Three tests buy for someone else. A non-life product and a life plan are each paid with the OTP,
 * and their held JSON is checked, with the insured under onBehalfOfDetails and the address nested
 * inside that. The third test submits bad insured details and checks that the form holds them
 * back.
 */
package com.jalmevex.mobile.products

import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.insurance.InsuranceActivity
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Insurance bought for someone else: the insured's details, address, occupation and beneficiary, paid with the OTP. */
class InsuranceOnBehalfTest : AppTest() {

    @Test
    fun productBoughtForAnotherIsHeldOnTheirBehalf() {
        val app = loggedIn(InsuranceActivity::class.java)
        // The insured's personal step: names, email, mobile and a birth date from the picker, then
        // submit.
        listOf("tap nonLifeInsuranceButton", "tap Accident Care", "tap submitButton", "tap buttonBuyForOthers",
            "type firstNameInput Jose", "type lastNameInput Reyes", "type emailInput jose@example.com",
            "type mobileNumberInput 917 123 4567", "tap birthDateInput", "type datePicker May 14 1990", "tap okButton",
            "tap submitButton").forEach { app.run(it) }
        // the address from the geo-locations: province, city, barangay
        listOf("tap provinceInput", "tap Metro Manila", "tap cityInput", "tap Manila", "tap barangayInput", "tap Ermita")
            .forEach { app.run(it) }
        // After the address come street and postal code, the occupation step, then the
        // beneficiary, the overview and its confirm, which leads to the OTP.
        listOf("type streetInput Rizal St", "type postalCodeInput 1000", "tap nextButton", "tap occupationInput", "tap Driver",
            "tap nextButton", "type beneficiaryNameInput Maria Reyes", "tap relationshipInput", "tap Spouse", "tap submitButton",
            "tap confirmButton").forEach { app.run(it) }
        app.enterOtp(backend.lastOtp!!)
        // single() fails unless exactly one policy is held.
        val held = backend.insurance.single()
        // onBehalfOf is a JSON boolean; asString turns it into "true".
        assertEquals("Accident Care true Maria Reyes",
            listOf("insuranceProductName", "onBehalfOf", "beneficiaryFullName").joinToString(" ") { held[it].asString })
        val address = held["onBehalfOfDetails"].asJsonObject["address"].asJsonObject
        // City and barangay must be the ones picked from the geo-location lists.
        assertEquals("Manila Ermita", "${address["city"].asString} ${address["barangay"].asString}")
        assertEquals(held["opId"].asString, app.text("transactionIdTextLabel"))
    }

    @Test
    fun lifePlanBoughtForAnotherIsPaidOnceOnTheirBehalf() {
        val app = loggedIn(InsuranceActivity::class.java)
        // The life plan's path differs: there is an extra submit after buyForOthers, no middle
        // name, and gender and civil status pickers.
        listOf("tap lifeInsuranceButton", "tap Life Plus", "tap submitButton", "tap buttonBuyForOthers", "tap submitButton",
            "type firstNameInput Jose", "tap middleNameCheckbox", "type lastNameInput Reyes", "type emailInput jose@example.com",
            "type mobileNumberInput 917 123 4567", "tap birthDateInput", "type datePicker May 14 1990", "tap okButton",
            "tap genderInput", "tap Female", "tap civilStatusInput", "tap Married", "tap submitButton").forEach { app.run(it) }
        listOf("tap provinceInput", "tap Metro Manila", "tap cityInput", "tap Quezon City", "tap barangayInput", "tap Bagong Pag-asa")
            .forEach { app.run(it) }
        listOf("type streetInput Rizal St", "type postalCodeInput 1210", "tap nextButton",
            "type firstNameInput Maria", "tap middleNameCheckbox", "type lastNameInput Reyes", "tap birthDateInput",
            "type datePicker Feb 2 1992", "tap okButton", "tap genderInput", "tap Female", "tap relationshipInput", "tap Spouse",
            "tap submitButton", "tap confirmButton").forEach { app.run(it) }
        app.enterOtp(backend.lastOtp!!)
        val held = backend.insurance.single()
        // No payment interval is picked on this path, and the plan is held as ONE_TIME.
        assertEquals("Life Plus true ONE_TIME Maria Reyes",
            listOf("insuranceProductName", "onBehalfOf", "paymentInterval", "beneficiaryFullName").joinToString(" ") { held[it].asString })
        val insured = held["onBehalfOfDetails"].asJsonObject
        // Civil status is stored by id, so Married is expected as 2, while the names and street
        // are kept as typed.
        assertEquals("Jose Reyes 2 Rizal St", listOf("firstName", "lastName", "civilStatusId").joinToString(" ") { insured[it].asString }
            + " " + insured["address"].asJsonObject["street"].asString)
        assertEquals(held["opId"].asString, app.text("transactionIdTextLabel"))
    }

    @Test
    fun insuredsDetailsAreRefusedBeforeAnythingIsSent() {
        val app = loggedIn(InsuranceActivity::class.java)
        // The first name is left empty, the email has no domain, the mobile has five digits and
        // the birth date is in the future; only the last name is valid.
        listOf("tap nonLifeInsuranceButton", "tap Accident Care", "tap submitButton", "tap buttonBuyForOthers",
            "type lastNameInput Reyes", "type emailInput jose@", "type mobileNumberInput 12345", "tap birthDateInput",
            "type datePicker Jan 1 2100", "tap okButton", "tap submitButton").forEach { app.run(it) }
        // Each input id names a ViewGroup whose first child is the TextInputLayout holding the
        // error; a layout without an error yields null.
        val error = { id: String -> ((app.find(id) as ViewGroup).getChildAt(0) as TextInputLayout).error?.toString() }
        listOf("firstNameInput", "birthDateInput", "emailInput", "mobileNumberInput").forEach {
            assertTrue("$it: ${error(it)}", !error(it).isNullOrEmpty())
        }
        assertNull(error("lastNameInput"))
        // The first name field is still on screen, so the submit did not advance.
        assertTrue(app.screen().contains("firstNameInput"))
    }
}
