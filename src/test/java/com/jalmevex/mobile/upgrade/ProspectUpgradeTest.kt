package com.jalmevex.mobile.upgrade

import com.jalmevex.mobile.R
import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.dashboard.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import org.robolectric.RuntimeEnvironment
import unnamed.ProspectApplicationApi

/** New prospects, from account creation, through the upgrade's steps, saved to their applications. */
class ProspectUpgradeTest : AppTest() {
    private val context = RuntimeEnvironment.getApplication()

    init { freshScanningSdk() }

    private fun application() = KoinContextHandler.get().get<ProspectApplicationApi>().getApplications().blockingGet().application

    private fun required(field: Int) = context.getString(R.string.empty_input_error, context.getString(field))

    @Test
    fun newProspectFillsTheUpgradeUpToTheIdScansLicenceRefusal() {
        // Account creation unticks the first personalization item, promos and rewards
        val app = newProspect()
        // The new prospect is asked to verify the account, not told it is suspended
        assertEquals(context.getString(R.string.registration_verify_account), app.text("activateButton"))
        // Reminders, the regular path, nationality (Filipino, not a US person), no partner institution
        listOf("tap activateButton", "tap nextButton", "tap regularButton", "tap nextButton", "tap nationalityYesButton",
            "tap nonUsResidentButton", "tap nextButton", "tap nextButton",
            "tap middleNameCheckbox", "type lastNameInput Cruz", "tap Female").forEach { app.run(it) }
        app.pickDate("birthDateInput", "Jan 1 1990")
        app.choose("birthPlaceInput" to "Quezon City")
        app.run("type emailInput ana@example.com")
        // A picked gender is no error; Next with no first name names that field and stays
        assertFalse(app.screen(), app.screen().contains(required(R.string.account_info_personal_gender)))
        app.run("tap nextButton")
        assertTrue(app.screen(), app.screen().contains(required(R.string.upgrade_first_name)))
        listOf("type firstNameInput Ana", "tap nextButton").forEach { app.run(it) }
        app.address("Bagong Pag-asa", "Rizal St")
        app.additionalDetails("123456789")
        assertTrue(app.screen(), app.screen().contains("12345678901"))
        // The review's consent saves the application and leads to the ID document
        app.consent()
        app.choose("documentTypeInput" to "Passport")
        app.run("type documentNumberInput P1234567A")
        app.pickDate("expirationDateInput", "Jan 1 2030")
        app.run("tap nextButton")
        val saved = application()
        assertEquals(listOf("Ana", "Cruz", 2L, "1990-01-01", "Quezon City", "ana@example.com"),
            listOf(saved.firstName, saved.lastName, saved.genderId, saved.birthDate, saved.birthPlace, saved.email))
        assertEquals(listOf("Bagong Pag-asa", "Rizal St", "1210"), saved.primaryAddress!!.let { listOf(it.barangay, it.street, it.postalCode) })
        assertEquals(listOf("123456789", "P1234567A", "2030-01-01"), listOf(saved.tin, saved.documentNumber, saved.documentExpirationDate))
        // The personalization chosen in account creation
        assertEquals(listOf(false, true, true, true, true), with(saved) {
            listOf(promosAndRewardsAgreement, thirdPartyPromosAgreement, profilingAgreement, profileSharingAgreement, creditScoringAgreement) })
        // Next starts the SDK's passport scan; its licence check refuses, and the app says the scan failed
        app.run("tap nextButton")
        assertTrue(app.screen(), app.waitFor { screen().contains(context.getString(R.string.verification_scan_failed)) })
    }

    @Test
    fun brnProspectsSealedApplicationGoesFromTheConsentToTheOngoingVerification() {
        val app = newProspect()
        listOf("tap activateButton", "tap nextButton", "tap brnButton", "tap nextButton", "type brnInput abcdef12").forEach { app.run(it) }
        app.pickDate("birthDateInput", "Mar 15 1988")
        // A number that isn't ten hex digits is marked and nothing is sent
        val otp = backend.lastOtp
        app.run("tap nextButton")
        assertTrue(app.screen(), app.screen().contains(required(R.string.upgrade_brn)))
        assertEquals(otp, backend.lastOtp)
        listOf("type brnInput abcdef1234", "tap nextButton").forEach { app.run(it) }
        app.enterOtp(backend.lastOtp!!)
        // The bound registration keeps its birth date; the rest is filled in
        listOf("type firstNameInput Ben", "type lastNameInput Reyes", "tap Male").forEach { app.run(it) }
        app.choose("birthPlaceInput" to "Manila")
        listOf("type emailInput ben@example.com", "tap nextButton").forEach { app.run(it) }
        app.address("Bahay Toro", "Mabini St")
        app.additionalDetails("987654321")
        // The consent submits the sealed application; its verification processes it into a customer
        app.consent()
        assertTrue(app.screen(), app.waitFor { activity is DashboardActivity })
        val customer = backend.users.single { it.alias == "newuser01" }
        assertEquals("CUSTOMER", customer.group)
        assertEquals(listOf("BRN", "ABCDEF1234", "Ben", "Reyes", "1988-03-15", "Manila", "Mabini St", "987654321", "false"),
            with(customer.details) { listOf("origin", "originReferenceNumber", "firstName", "lastName", "birthDate", "birthPlace").map { get(it).asString } +
                get("primaryAddress").asJsonObject["street"].asString + get("tin").asString + get("promosAndRewardsAgreement").asString })
        // Home greets the new customer, and the Account tab names them
        assertEquals(context.getString(R.string.home_welcome, "Ben"), app.text("welcomeLabel"))
        app.run("tap accountsFragment")
        assertEquals("Ben Reyes", app.text("nameLabel"))
    }

    @Test
    fun usPersonIsNotEligibleAndGoesBackHome() {
        val app = newProspect()
        listOf("tap activateButton", "tap nextButton", "tap regularButton", "tap nextButton").forEach { app.run(it) }
        assertTrue(app.screen(), app.screen().contains(context.getString(R.string.upgrade_us_person_question)))
        listOf("tap nationalityYesButton", "tap usResidentButton", "tap nextButton").forEach { app.run(it) }
        assertTrue(app.screen(), app.screen().contains(context.getString(R.string.upgrade_not_eligible_desc)))
        // Its own button only: the steps' Next bar is gone
        assertFalse(app.screen(), app.screen().contains("nextButton"))
        app.run("tap navigateHomeButton")
        assertTrue(app.screen(), app.activity is DashboardActivity)
    }
}
