package com.jalmevex.mobile.products

import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.telemedicine.TelemedicineActivity
import com.jalmevex.uicomponents.bottompicker.SingleItemDropdownView
import com.jalmevex.uicomponents.inputfield.InputFieldView
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.GregorianCalendar

/** Telemedicine bought for someone else: 3 months, their details, address and one family member, confirmed with the OTP. */
class TelemedicineOnBehalfTest : AppTest() {

    @Test
    fun planBoughtForAnotherIsHeldForTheChosenMonths() {
        val app = loggedIn(TelemedicineActivity::class.java)
        listOf("tap Doctor On Call", "tap nextButton", "tap buttonBuyForOthers", "tap 3 months", "tap nextButton",
            "type firstNameInput Jose", "type lastNameInput Reyes", "type mobileNumberInput +639171234567",
            "tap Female").forEach { app.run(it) }
        (app.find("birthDateInput") as InputFieldView).onDateSet(GregorianCalendar(1990, 4, 14).time)
        (app.find("civilStatusInput") as SingleItemDropdownView<*>).setSelectedItemById(1)
        app.settle(); app.run("tap nextButton")
        listOf("provinceInput" to 2L, "cityInput" to 3L).forEach { (id, item) ->
            (app.find(id) as SingleItemDropdownView<*>).setSelectedItemById(item); app.settle()
        }
        listOf("type barangayInput Bagong Pag-asa", "type streetInput Rizal St", "type postalCodeInput 1105",
            "tap nextButton", "tap addButton", "type firstNameInput Ana", "type lastNameInput Reyes").forEach { app.run(it) }
        (app.find("relationshipInput") as SingleItemDropdownView<*>).setSelectedItemById(0); app.settle()
        app.run("tap submitButton")
        app.run("tap submitButton")
        app.enterOtp(backend.lastOtp!!)
        val held = backend.telemedicine.single()
        // (199 a month + 99 for the member) for 3 months, for Jose, female
        assertEquals("Doctor On Call true 894.0 Jose 2 Ana",
            listOf("telemedicineProductName", "onBehalfOf", "amount").joinToString(" ") { held[it].asString } + " " +
                held["onBehalfOfDetails"].asJsonObject.let { "${it["firstName"].asString} ${it["genderId"].asString}" } +
                " " + held["familyMembers"].asJsonArray.joinToString(" ") { it.asJsonObject["firstName"].asString })
        assertEquals(held["referenceNo"].asString, app.text("transactionIdTextLabel"))
    }
}
