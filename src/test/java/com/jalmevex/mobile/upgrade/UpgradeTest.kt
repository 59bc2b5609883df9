package com.jalmevex.mobile.upgrade

import com.jalmevex.mobile.R
import com.jalmevex.mobile.host.AppDriver
import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.uicomponents.bottompicker.SingleItemDropdownView
import com.jalmevex.uicomponents.inputfield.InputFieldView
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** The account upgrade of the stand-in's first customer, from the upgrade's own screens. */
class UpgradeTest : AppTest() {
    private val context = RuntimeEnvironment.getApplication()

    /** The SDK checks its licence on a thread of its own: waits for the screen to show [text]. */
    private fun AppDriver.shows(text: String): Boolean {
        repeat(200) { if (screen().contains(text)) return true; Thread.sleep(50); settle() }
        return false
    }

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
        (app.find("documentTypeInput") as SingleItemDropdownView<*>).setSelectedItemById(1)
        app.run("type documentNumberInput P1234567A")
        with(InputFieldView) { (app.find("expirationDateInput") as InputFieldView).onDatePicked(Date(System.currentTimeMillis() + 400L * 86_400_000)) }
        app.run("tap nextButton")
        assertEquals("PASSPORT", backend.users[0].details["document"].asJsonObject["documentTypeCode"].asString)
        assertTrue(app.screen(), app.screen().contains("instructionLabel"))

        // Next starts the SDK's passport scan; its licence check refuses, and the app says the scan failed
        app.run("tap nextButton")
        assertTrue(app.screen(), app.shows(context.getString(R.string.verification_scan_failed)))
    }

    @Test
    fun videoSelfieEndsAtTheLicenceRefusal() {
        val app = upgrade().step(R.id.videoSelfieInstructionFragment)
        app.run("tap nextButton")
        assertTrue(app.screen(), app.shows(context.getString(R.string.verification_scan_failed)))
    }
}
