package com.jalmevex.mobile.upgrade

import androidx.navigation.Navigation
import com.jalmevex.mobile.R
import com.jalmevex.mobile.host.AppDriver
import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.upgradeaccount.AccountInfoActivity
import com.evnefen.environment.EvnefenEnvironment
import com.evnefen.identity.EvnefenIdentity
import com.evnefen.licensing.EvnefenLicensing
import com.evnefen.livenessdetection.EvnefenLivenessDetection
import org.robolectric.RuntimeEnvironment

/** The upgrade's screens with the stand-in's first customer logged in. */
fun AppTest.upgrade(): AppDriver =
    loggedIn(AccountInfoActivity::class.java, AccountInfoActivity.createIntent(RuntimeEnvironment.getApplication()))

/** Opens a step of the upgrade's graph, as the step before it does. */
fun AppDriver.step(id: Int) = apply {
    Navigation.findNavController(activity, R.id.fragmentHost).navigate(id)
    settle()
}

/** Picks [date] ("Jan 1 1990") in the date field [field]'s picker. */
fun AppDriver.pickDate(field: String, date: String) =
    listOf("tap $field", "type datePicker $date", "tap okButton").forEach { run(it) }

/** Picks [item] in each dropdown of [choices] (dropdown id to item), in order. */
fun AppDriver.choose(vararg choices: Pair<String, String>) = choices.forEach { (field, item) -> run("tap $field"); run("tap $item") }

/** The present address in the stand-in's geo-locations, with [street] and postal code 1210, and Next. */
fun AppDriver.address(barangay: String, street: String) {
    choose("presentRegionInput" to "National Capital Region", "presentProvinceInput" to "Metro Manila",
        "presentCityInput" to "Quezon City", "presentBarangayInput" to barangay)
    listOf("type presentStreetInput $street", "type presentPostalCodeInput 1210", "tap nextButton").forEach { run(it) }
}

/** The additional details with [tin], salary as the fund source, and Next. */
fun AppDriver.additionalDetails(tin: String) =
    listOf("type tinInput $tin", "type sssInput 1234567890", "type gsisInput 12345678901", "tap Salary", "tap nextButton").forEach { run(it) }

/** Next on the review, then the consent sheet's slider dragged to its end. */
fun AppDriver.consent() = listOf("tap nextButton", "slide confirmationSlider").forEach { run(it) }

/** Work on other threads (the SDK's licence check, the status polling) ends on its own: waits until [done]. */
fun AppDriver.waitFor(done: AppDriver.() -> Boolean): Boolean {
    repeat(600) { if (done()) return true; Thread.sleep(50); settle() }
    return false
}

/** The scanning SDK's singletons keep the app that first built them; each test's app starts them afresh, as a new process does. */
fun freshScanningSdk() {
    EvnefenIdentity.instance = null; EvnefenLivenessDetection.builtInstance = null
    EvnefenEnvironment.instance = null; EvnefenLicensing.instance = null
}
