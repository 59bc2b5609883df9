package com.jalmevex.mobile.upgrade

import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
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

/** A prospect whose account was just created goes through the upgrade's form steps up to the ID document, saved to the application. */
class ProspectUpgradeTest : AppTest() {
    private val context = RuntimeEnvironment.getApplication()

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
        listOf("type presentStreetInput Rizal St", "type presentPostalCodeInput 1210", "tap nextButton",
            "type tinInput 123456789", "type sssInput 1234567890", "type gsisInput 12345678901", "tap Salary", "tap nextButton")
            .forEach { app.run(it) }
        assertTrue(app.screen(), app.screen().contains("12345678901"))
        // Next on the review asks for consent; sliding it saves the application and leads to the ID document
        app.run("tap nextButton")
        val page = (app.activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragmentHost)!!
            .childFragmentManager.primaryNavigationFragment!!
        val slider = page.childFragmentManager.fragments.single().requireView().findViewById<View>(R.id.confirmationSlider)
        listOf(MotionEvent.ACTION_DOWN to 1f, MotionEvent.ACTION_MOVE to slider.width.toFloat(), MotionEvent.ACTION_UP to slider.width.toFloat())
            .forEach { (action, x) -> slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 1f, 0)) }
        app.settle()
        assertTrue(app.screen(), app.screen().contains("documentTypeInput"))
        val saved = KoinContextHandler.get().get<ProspectApplicationApi>().getApplications().blockingGet().application
        assertEquals(listOf("Ana", "Cruz", 2L, "ana@example.com"), listOf(saved.firstName, saved.lastName, saved.genderId, saved.email))
        assertEquals(listOf("Quezon City", "Rizal St", "1210"), saved.primaryAddress!!.let { listOf(it.city, it.street, it.postalCode) })
        assertEquals("123456789", saved.tin)
    }
}
