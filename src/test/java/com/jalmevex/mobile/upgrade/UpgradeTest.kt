package com.jalmevex.mobile.upgrade

import com.jalmevex.mobile.R
import com.jalmevex.mobile.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** The account upgrade of the stand-in's first customer, from the upgrade's own screens. */
class UpgradeTest : AppTest() {
    private val context = RuntimeEnvironment.getApplication()

    init { freshScanningSdk() }

    @Test
    fun institutionStepLeadsToPersonalDetails() {
        val app = upgrade().step(R.id.institutionFragment)
        // the institutions come from the backend's dictionary
        assertTrue(app.screen(), app.screen().contains("institutionInput"))
        app.run("tap nextButton")
        assertTrue(app.screen(), app.screen().contains("firstNameInput"))
    }

    @Test
    fun addressStepLeadsToAdditionalDetails() {
        val app = upgrade().step(R.id.addressFragment)
        // the customer's address comes from the profile that the upgrade loaded
        assertTrue(app.screen().contains("presentRegionInput"))
        app.run("tap nextButton")
        assertTrue(app.screen(), app.screen().contains("tinInput"))
    }

    @Test
    fun documentStepSavesTheIdAndItsScanEndsAtTheLicenceRefusal() {
        val app = upgrade().step(R.id.documentFragment)
        app.choose("documentTypeInput" to "Passport")
        app.run("type documentNumberInput P1234567A")
        app.pickDate("expirationDateInput", "Jan 1 2030")
        app.run("tap nextButton")
        assertEquals("PASSPORT", backend.users[0].details["document"].asJsonObject["documentTypeCode"].asString)
        assertTrue(app.screen(), app.screen().contains("instructionLabel"))

        // Next starts the SDK's passport scan; its licence check refuses, and the app says the scan failed
        app.run("tap nextButton")
        assertTrue(app.screen(), app.waitFor { screen().contains(context.getString(R.string.verification_scan_failed)) })
    }

    @Test
    fun videoSelfieEndsAtTheLicenceRefusal() {
        val app = upgrade().step(R.id.videoSelfieInstructionFragment)
        app.run("tap nextButton")
        assertTrue(app.screen(), app.waitFor { screen().contains(context.getString(R.string.verification_scan_failed)) })
    }
}
