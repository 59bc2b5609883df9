package com.jalmevex.mobile.upgrade

import com.jalmevex.mobile.R
import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.uicomponents.bottompicker.SingleItemDropdownView
import com.jalmevex.uicomponents.inputfield.InputFieldView
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import org.robolectric.RuntimeEnvironment
import unnamed.ProspectApplicationApi

/** A prospect whose account was just created goes through the upgrade's steps, saved to the application. */
class ProspectUpgradeTest : AppTest() {
    private val context = RuntimeEnvironment.getApplication()

    private fun application() = KoinContextHandler.get().get<ProspectApplicationApi>().getApplications().blockingGet().application

    @Test
    fun newProspectFillsTheUpgradeFormsUpToTheIdDocument() {
        val app = newProspect()
        // The new prospect is asked to verify the account, not told it is suspended
        assertEquals(context.getString(R.string.registration_verify_account), app.text("activateButton"))
        // Reminders, the regular path, nationality (Filipino, not a US resident), no partner institution
        listOf("tap activateButton", "tap nextButton", "tap regularButton", "tap nextButton", "tap nationalityYesButton",
            "tap nonUsResidentButton", "tap nextButton", "tap nextButton",
            "type firstNameInput Ana", "tap middleNameCheckbox", "type lastNameInput Cruz", "tap Female").forEach { app.run(it) }
        with(InputFieldView) { (app.find("birthDateInput") as InputFieldView).onDatePicked(Date(631152000000L)) }
        (app.find("birthPlaceInput") as SingleItemDropdownView<*>).setSelectedItemById(3)
        app.run("type emailInput ana@example.com")
        app.run("tap nextButton")
        // The address from the geo-locations: region, province, city, barangay
        listOf("presentRegionInput", "presentProvinceInput", "presentCityInput", "presentBarangayInput").forEachIndexed { i, id ->
            (app.find(id) as SingleItemDropdownView<*>).setSelectedItemById(i + 1L); app.settle()
        }
        listOf("type presentStreetInput Rizal St", "type presentPostalCodeInput 1210", "tap nextButton").forEach { app.run(it) }
        app.additionalDetails("123456789")
        assertTrue(app.screen(), app.screen().contains("12345678901"))
        // Next on the review asks for consent; sliding it saves the application and leads to the ID document
        app.consent()
        assertTrue(app.screen(), app.screen().contains("documentTypeInput"))
        val saved = application()
        assertEquals(listOf("Ana", "Cruz", 2L, "ana@example.com"), listOf(saved.firstName, saved.lastName, saved.genderId, saved.email))
        assertEquals(listOf("Quezon City", "Rizal St", "1210"), saved.primaryAddress!!.let { listOf(it.city, it.street, it.postalCode) })
        assertEquals("123456789", saved.tin)
    }

    @Test
    fun brnProspectBindsTheRegistrationWithItsOtpAndGoesOnToPersonalDetails() {
        val app = newProspect()
        listOf("tap activateButton", "tap nextButton", "tap brnButton", "tap nextButton", "type brnInput abcdef12").forEach { app.run(it) }
        with(InputFieldView) { (app.find("birthDateInput") as InputFieldView).onDatePicked(Date(631152000000L)) }
        // A number that isn't ten hex digits is marked and nothing is sent
        val otp = backend.lastOtp
        app.run("tap nextButton")
        assertTrue((app.find("brnInput") as InputFieldView).inputLayout.error != null)
        assertEquals(otp, backend.lastOtp)
        listOf("type brnInput abcdef1234", "tap nextButton").forEach { app.run(it) }
        app.enterOtp(backend.lastOtp!!)
        assertTrue(app.screen(), app.screen().contains("firstNameInput"))
        assertEquals(listOf("BRN", "ABCDEF1234"), application().let { listOf(it.origin, it.originReferenceNumber) })
    }

    @Test
    fun usPersonIsNotEligible() {
        val app = newProspect()
        listOf("tap activateButton", "tap nextButton", "tap regularButton", "tap nextButton", "tap nationalityYesButton",
            "tap usResidentButton", "tap nextButton").forEach { app.run(it) }
        assertTrue(app.screen(), app.screen().contains("navigateHomeButton"))
    }
}
