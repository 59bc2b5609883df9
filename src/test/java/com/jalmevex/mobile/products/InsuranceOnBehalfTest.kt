package com.jalmevex.mobile.products

import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.insurance.InsuranceActivity
import com.jalmevex.uicomponents.bottompicker.SingleItemDropdownView
import com.jalmevex.uicomponents.inputfield.InputFieldView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.GregorianCalendar

/** Insurance bought for someone else: the insured's details, address, occupation and beneficiary, paid with the OTP. */
class InsuranceOnBehalfTest : AppTest() {

    @Test
    fun productBoughtForAnotherIsHeldOnTheirBehalf() {
        val app = loggedIn(InsuranceActivity::class.java)
        listOf("tap nonLifeInsuranceButton", "tap Accident Care", "tap submitButton", "tap buttonBuyForOthers",
            "type firstNameInput Jose", "type lastNameInput Reyes", "type emailInput jose@example.com",
            "type mobileNumberInput +639171234567").forEach { app.run(it) }
        (app.find("birthDateInput") as InputFieldView).onDateSet(GregorianCalendar(1990, 4, 14).time)
        app.settle(); app.run("tap submitButton")
        // the address from the geo-locations: province, city, barangay
        listOf("provinceInput" to 2L, "cityInput" to 3L, "barangayInput" to 4L).forEach { (id, item) ->
            (app.find(id) as SingleItemDropdownView<*>).setSelectedItemById(item); app.settle()
        }
        listOf("type streetInput Rizal St", "type postalCodeInput 1210", "tap nextButton").forEach { app.run(it) }
        (app.find("occupationInput") as SingleItemDropdownView<*>).setSelectedItemById(2); app.settle()
        app.run("tap nextButton")
        app.run("type beneficiaryNameInput Maria Reyes")
        (app.find("relationshipInput") as SingleItemDropdownView<*>).setSelectedItemById(1); app.settle()
        app.run("tap submitButton"); app.run("tap confirmButton")
        app.enterOtp(backend.lastOtp!!)
        val held = backend.insurance.single()
        assertEquals("Accident Care true Maria Reyes",
            listOf("insuranceProductName", "onBehalfOf", "beneficiaryFullName").joinToString(" ") { held[it].asString })
        assertEquals(held["opId"].asString, app.text("transactionIdTextLabel"))
    }

    @Test
    fun lifePlanBoughtForAnotherIsPaidOnceOnTheirBehalf() {
        val app = loggedIn(InsuranceActivity::class.java)
        listOf("tap lifeInsuranceButton", "tap Life Plus", "tap submitButton", "tap buttonBuyForOthers", "tap submitButton",
            "type firstNameInput Jose", "tap middleNameCheckbox", "type lastNameInput Reyes", "type emailInput jose@example.com",
            "type mobileNumberInput +639171234567").forEach { app.run(it) }
        (app.find("birthDateInput") as InputFieldView).onDateSet(GregorianCalendar(1990, 4, 14).time)
        listOf("genderInput", "civilStatusInput").forEach { (app.find(it) as SingleItemDropdownView<*>).setSelectedItemById(2) }
        app.settle(); app.run("tap submitButton")
        listOf("provinceInput" to 2L, "cityInput" to 3L, "barangayInput" to 4L).forEach { (id, item) ->
            (app.find(id) as SingleItemDropdownView<*>).setSelectedItemById(item); app.settle()
        }
        listOf("type streetInput Rizal St", "type postalCodeInput 1210", "tap nextButton",
            "type firstNameInput Maria", "tap middleNameCheckbox", "type lastNameInput Reyes").forEach { app.run(it) }
        (app.find("birthDateInput") as InputFieldView).onDateSet(GregorianCalendar(1992, 1, 2).time)
        (app.find("genderInput") as SingleItemDropdownView<*>).setSelectedItemById(2)
        (app.find("relationshipInput") as SingleItemDropdownView<*>).setSelectedItemById(1)
        app.settle(); app.run("tap submitButton"); app.run("tap confirmButton")
        app.enterOtp(backend.lastOtp!!)
        val held = backend.insurance.single()
        assertEquals("Life Plus true ONE_TIME Maria Reyes",
            listOf("insuranceProductName", "onBehalfOf", "paymentInterval", "beneficiaryFullName").joinToString(" ") { held[it].asString })
        val insured = held["onBehalfOfDetails"].asJsonObject
        assertEquals("Jose Reyes 2 Rizal St", listOf("firstName", "lastName", "civilStatusId").joinToString(" ") { insured[it].asString }
            + " " + insured["address"].asJsonObject["street"].asString)
        assertEquals(held["opId"].asString, app.text("transactionIdTextLabel"))
    }

    @Test
    fun insuredsDetailsAreRefusedBeforeAnythingIsSent() {
        val app = loggedIn(InsuranceActivity::class.java)
        listOf("tap nonLifeInsuranceButton", "tap Accident Care", "tap submitButton", "tap buttonBuyForOthers",
            "type lastNameInput Reyes", "type emailInput jose@", "type mobileNumberInput 12345").forEach { app.run(it) }
        (app.find("birthDateInput") as InputFieldView).onDateSet(GregorianCalendar(2100, 0, 1).time)
        app.settle(); app.run("tap submitButton")
        val error = { id: String -> ((app.find(id) as ViewGroup).getChildAt(0) as TextInputLayout).error?.toString() }
        listOf("firstNameInput", "birthDateInput", "emailInput", "mobileNumberInput").forEach {
            assertTrue("$it: ${error(it)}", !error(it).isNullOrEmpty())
        }
        assertNull(error("lastNameInput"))
        assertTrue(app.screen().contains("firstNameInput"))
    }
}
