/*
 * Drives the settings reached from the dashboard's account tab, and the log-out beside them.
 * Results are checked on the test backend's user and devices, or in local stores fetched from
 * Koin. Every settings test starts from the dashboard, then the account tab, then settings.
 * Changes that need an OTP finish with enterOtp(backend.lastOtp), the code the backend last
 * issued. The tests then read back the alias, the passcode flag, the locale or the devices'
 * enabled state, or check that the app returned to the login screen.
 */
package com.jalmevex.mobile.dashboard

import android.content.Intent
import android.webkit.WebView
import android.widget.CompoundButton
import com.jalmevex.mobile.ui.createaccount.CreateAccountActivity
import com.jalmevex.mobile.ui.dashboard.account.settings.SettingsActivity
import com.jalmevex.mobile.ui.dashboard.account.settings.biometrics.BiometricActivity
import com.jalmevex.stubserver.BackendStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.EncryptedPreferences
import unnamed.PushStateProvider

/** The settings screen from the dashboard's account tab, and the log-out beside it. */
class SettingsTest : DashboardTest() {

    /**
     * Opens the dashboard logged in, then the account tab, then settings, so each test starts on
     * the settings screen.
     */
    private fun settings() = dashboard().apply { run("tap accountsFragment"); run("tap settings") }

    @Test
    fun usernameChangesOnceTheOtpIsEntered() {
        val app = settings()
        assertEquals(SettingsActivity::class.java, app.activity.javaClass)
        app.run("tap changeUsernameButton")
        app.run("type usernameInput newuser77")
        app.run("tap nextButton")
        app.enterOtp(backend.lastOtp!!)
        assertEquals("newuser77", backend.users[0].alias)
    }

    @Test
    fun aUsernameShorterThanSixIsRefusedBeforeAnyRequest() {
        val app = settings().apply { run("tap changeUsernameButton"); run("type usernameInput abc12"); run("tap nextButton") }
        // No OTP was issued and the alias is unchanged: the five-character username is refused on
        // the device, and the input is still shown.
        assertEquals(null, backend.lastOtp)
        assertEquals("demo.user", backend.users[0].alias)
        app.find("usernameInput")
    }

    @Test
    fun passcodeChangesOnceTheOtpIsEntered() {
        // Set beforehand so that its clearing proves the new passcode reached the backend.
        backend.users[0].forceSecretUpdate = true
        val app = settings().apply { run("tap changePasscodeButton") }
        "1234".forEach { app.run("tap $it") }
        assertEquals("New passcode", app.text("headerLabel"))
        // A confirmation that doesn't match asks for the new passcode again, saying why.
        "13572468".forEach { app.run("tap $it") }
        assertEquals("The passcodes don't match. Enter your new passcode again.", app.text("invalidPasscodeLabel"))
        assertEquals("New passcode", app.text("headerLabel"))
        "13571357".forEach { app.run("tap $it") }
        app.enterOtp(backend.lastOtp!!)
        assertFalse(backend.users[0].forceSecretUpdate)
    }

    @Test
    fun removingAnotherDeviceDisablesItOnceTheOtpIsEntered() {
        // A second device for this user, so the registered devices list has a row for another
        // phone.
        backend.devices += BackendStub.Device("phone-2", backend.users[0].id, "Other phone", lastActiveOn = "2026-01-01T00:00:00")
        // The row's closeButton asks to remove it; the dialog names the device.
        val app = settings().apply { run("tap registeredDevicesButton"); run("tap closeButton") }
        assertEquals("Remove Other phone from your registered devices?", app.text("registeredDeviceRemoveBodyLabel"))
        app.run("tap acceptButton")
        app.enterOtp(backend.lastOtp!!)
        assertFalse(backend.devices.single { it.id == "phone-2" }.enabled)
    }

    @Test
    fun languageChangeIsSavedOnTheServer() {
        val app = settings().apply { run("tap changeLanguageButton"); run("tap Cebuano") }
        app.run("tap acceptButton")
        // Picking Cebuano and accepting stores the ph_PH_ceb locale code on the user at the
        // server.
        assertEquals("ph_PH_ceb", backend.users[0].localeCode)
    }

    @Test
    fun fingerprintLoginIsOfferedOnceThePasscodeIsChecked() {
        val app = settings().apply { run("tap fingerprintLoginButton") }
        // Turning fingerprint login on first asks for the passcode on a separate screen.
        assertEquals(BiometricActivity::class.java, app.activity.javaClass)
        "1234".forEach { app.run("tap $it") }
        // The passcode logged in again; the phone's fingerprint prompt (a device) takes it from here.
        assertTrue((app.find("fingerprintLoginSwitch") as CompoundButton).isChecked)
    }

    @Test
    fun notificationsTurnOffAndStayOff() {
        val app = settings().apply { run("tap notificationsButton") }
        // One tap turns notifications off both in the switch and in PushStateProvider.
        assertFalse((app.find("notificationsSwitch") as CompoundButton).isChecked)
        assertFalse(KoinContextHandler.get().get<PushStateProvider>().isEnabled)
    }

    @Test
    fun logOutReturnsToTheLogin() {
        val app = dashboard().apply { run("tap accountsFragment"); run("tap logOut") }
        assertEquals(CreateAccountActivity::class.java, app.activity.javaClass)
        app.find("usernameInput")
    }

    @Test
    fun removingAllDevicesDisablesThemAndLogsOut() {
        // Two devices for this user; after the OTP none is enabled, and the app is back at the
        // login screen.
        backend.devices += listOf("phone-1", "phone-2").map { BackendStub.Device(it, backend.users[0].id, it, lastActiveOn = "2026-01-01T00:00:00") }
        val app = settings().apply { run("tap registeredDevicesButton"); run("tap removeAllDeviceButton"); run("tap acceptButton") }
        app.enterOtp(backend.lastOtp!!)
        assertTrue(backend.devices.none { it.enabled })
        assertEquals(CreateAccountActivity::class.java, app.activity.javaClass)
    }

    @Test
    fun removingThisPhoneLogsOut() {
        backend.devices += BackendStub.Device("phone-1", backend.users[0].id, "This phone", lastActiveOn = "2026-01-01T00:00:00")
        // The id that the device's activation saved.
        KoinContextHandler.get().get<EncryptedPreferences>().putString("3TLintxA7i5f5xwl", "phone-1")
        // With the stored id equal to phone-1, removing that row removes this phone, so the app
        // logs out.
        val app = settings().apply { run("tap registeredDevicesButton"); run("tap closeButton"); run("tap acceptButton") }
        app.enterOtp(backend.lastOtp!!)
        assertEquals(CreateAccountActivity::class.java, app.activity.javaClass)
    }

    @Test
    fun notificationsTurnBackOn() {
        // Two taps: off, then on again, in both the switch and PushStateProvider.
        val app = settings().apply { run("tap notificationsButton"); run("tap notificationsButton") }
        assertTrue((app.find("notificationsSwitch") as CompoundButton).isChecked)
        assertTrue(KoinContextHandler.get().get<PushStateProvider>().isEnabled)
    }

    @Test
    fun termsOpenInTheBrowser() {
        settings().run("tap termsButton")
        val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The terms open as a VIEW intent outside the app.
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://app-vendor.example/app-terms-conditions/", page.data.toString())
    }

    @Test
    fun licencesPageShowsTheBundledLicences() {
        val app = settings().apply { run("tap licensesButton") }
        // The licences load into the web view from a file bundled in the app's assets.
        assertEquals("file:///android_asset/open_source_licenses.html", shadowOf(app.find("webView") as WebView).lastLoadedUrl)
    }
}
