/*
 * Two tests walk the insurance flow in InsuranceActivity. One buys a product and checks the
 * backend's held record, the receipt and its shared picture, then starts a life plan in the same
 * activity. The other stops at the for-self form and goes back to the product details.
 */
package com.jalmevex.mobile.products

import android.graphics.BitmapFactory
import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.insurance.InsuranceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

/** Insurance: a non-life product bought for oneself, with its beneficiary, confirmed with the OTP; then a life plan started in the same visit. */
class InsuranceBuyTest : AppTest() {

    @Test
    fun boughtProductIsHeldAndItsSuccessShown() {
        val app = loggedIn(InsuranceActivity::class.java)
        app.run("tap nonLifeInsuranceButton")
        app.run("tap Accident Care")
        app.run("tap submitButton")
        app.run("tap buttonBuyForSelf")
        app.run("type nameInput Maria Cruz")
        listOf("tap relationshipInput", "tap Spouse", "tap occupationInput", "tap Office worker").forEach { app.run(it) }
        app.run("tap submitButton")
        app.run("tap confirmButton")
        app.enterOtp(backend.lastOtp!!)
        val held = backend.insurance.single()
        // Each field is read with asString and joined by spaces, so the number 300 arrives as
        // "300.0".
        assertEquals("Accident Care ACTIVE 300.0 Maria Cruz Spouse Office worker",
            listOf("insuranceProductName", "status", "amount", "beneficiaryFullName", "beneficiaryRelationship", "occupation").joinToString(" ") { held[it].asString })
        // The receipt formats the same 300 as PHP 300.00.
        assertEquals("PHP 300.00", app.text("amountTextLabel"))
        assertEquals(held["opId"].asString, app.text("transactionIdTextLabel"))
        // the shared receipt is the picture of its details
        app.run("tap shareButton")
        // Sharing writes the receipt to screenshots/receipt.png in the cache. decodeFile returns
        // null for an unreadable file, so this passes only for a decoded image taller than one
        // pixel.
        assertTrue(BitmapFactory.decodeFile(File(app.activity.cacheDir, "screenshots/receipt.png").path).height > 1)
        // "Buy another plan", then a life plan for oneself in the same visit: past the dependents and the beneficiary, monthly is offered
        listOf("tap newTransactionButton", "back", "tap lifeInsuranceButton", "tap Life Plus", "tap submitButton", "tap buttonBuyForSelf",
            "tap submitButton", "tap civilStatusInput", "tap Single", "tap submitButton", "tap nextButton", "type firstNameInput Ana",
            "tap middleNameCheckbox", "type lastNameInput Reyes", "tap birthDateInput", "type datePicker May 14 1970", "tap okButton",
            "tap genderInput", "tap Female", "tap relationshipInput", "tap Parent", "tap submitButton").forEach { app.run(it) }
        // The label text is also the failure message, so a mismatch shows what was on screen.
        assertTrue(app.text("paymentDescriptionLabel"), app.text("paymentDescriptionLabel").contains("PHP 250.00, and then the same premium every month"))
    }

    @Test
    fun formIsUncoveredAndDetailsShowAgainOnComingBack() {
        val app = loggedIn(InsuranceActivity::class.java)
        listOf("tap nonLifeInsuranceButton", "tap Accident Care", "tap submitButton", "tap buttonBuyForSelf").forEach { app.run(it) }
        assertTrue(app.screen().contains("relationshipInput"))
        assertFalse(app.screen().contains("progressView "))
        app.run("back")
        // Going back from the for-self form shows the product details again, with their coverage.
        assertEquals("12 months", app.text("coverageValueLabel"))
    }
}
