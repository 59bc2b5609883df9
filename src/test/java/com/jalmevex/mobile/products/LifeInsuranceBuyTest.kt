package com.jalmevex.mobile.products

import com.jalmevex.mobile.host.AppDriver
import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.insurance.InsuranceActivity
import com.jalmevex.uicomponents.bottompicker.SingleItemDropdownView
import com.jalmevex.uicomponents.inputfield.InputFieldView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.GregorianCalendar

/** Life insurance: health declaration, civil status, dependents, beneficiary, payment with the OTP; then the owned-product dialog. */
class LifeInsuranceBuyTest : AppTest() {

    @Test
    fun boughtLifePlanIsHeldAndBlocksASecondPurchase() {
        val app = loggedIn(InsuranceActivity::class.java)
        listOf("tap lifeInsuranceButton", "tap Life Plus", "tap submitButton", "tap buttonBuyForSelf", "tap submitButton").forEach { app.run(it) }
        (app.find("civilStatusInput") as SingleItemDropdownView<*>).setSelectedItemById(2); app.settle()
        listOf("tap submitButton", "tap nextButton", "type firstNameInput Ana", "tap middleNameCheckbox", "type lastNameInput Cruz").forEach { app.run(it) }
        (app.find("birthDateInput") as InputFieldView).onDateSet(GregorianCalendar(1990, 4, 14).time)
        (app.find("genderInput") as SingleItemDropdownView<*>).setSelectedItemById(2)
        (app.find("relationshipInput") as SingleItemDropdownView<*>).setSelectedItemById(1)
        app.settle()
        listOf("tap submitButton", "tap monthlyButton", "tap submitButton", "tap confirmButton").forEach { app.run(it) }
        app.enterOtp(backend.lastOtp!!)
        val held = backend.insurance.single()
        assertEquals("Life Plus ACTIVE", "${held["insuranceProductName"].asString} ${held["status"].asString}")
        assertEquals(held["opId"].asString, app.text("transactionIdTextLabel"))

        val again = AppDriver().launch(InsuranceActivity::class.java)
        again.run("tap lifeInsuranceButton"); again.run("tap Life Plus")
        assertTrue(again.screen(), again.screen().contains("Back to Life insurance"))
    }
}
