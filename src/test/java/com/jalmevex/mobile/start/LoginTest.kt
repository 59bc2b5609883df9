package com.jalmevex.mobile.start

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.jalmevex.mobile.host.AppDriver
import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.creditscore.CreditScoringActivity
import com.jalmevex.mobile.ui.dashboard.DashboardActivity
import com.jalmevex.mobile.ui.ongoingverification.OngoingVerificationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.login.LoginActivity
import org.robolectric.shadows.ShadowToast

/** The stand-in's first customer logs in from the app's start, on a phone registered before. */
class LoginTest : AppTest() {
    // A customer with a credit score, so the login doesn't offer its activation first.
    private val customer = backend.users.first { it.alias == "demo.user" }.apply { score = 700 }

    /** Taps [code] on the login's keypad. */
    private fun AppDriver.typePasscode(code: String) = code.forEach { run("tap $it") }

    /** The fragments the screen holds, dialogs among them, at any depth. */
    private fun AppDriver.dialogs() = (activity as FragmentActivity).supportFragmentManager.all().map { it.javaClass.simpleName }
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    @Test
    fun customerLogsInFromWelcomeToDashboard() {
        assertEquals(DashboardActivity::class.java, logIn().activity.javaClass)
    }

    @Test
    fun fiveIdleMinutesAskForThePasscodeAgain() {
        val app = logIn()
        val dashboard = app.activity
        // Five minutes pass without a touch.
        app.run("wait 299000")
        assertEquals(DashboardActivity::class.java, app.activity.javaClass)
        app.run("wait 2000")
        assertEquals(LoginActivity::class.java, app.activity.javaClass)
        assertEquals(dashboard.getString(R.string.session_expired), ShadowToast.getTextOfLatestToast())
        app.typePasscode("1234")
        // The passcode is taken: the login closes and the dashboard goes on without asking again.
        assertEquals(DashboardActivity::class.java, app.activity.javaClass)
    }

    @Test
    fun fingerprintTurnedOnInSettingsLogsInAfterLogOut() {
        val app = logIn()
        listOf("tap accountsFragment", "tap settings", "tap fingerprintLoginButton", "tap 1", "tap 2", "tap 3", "tap 4").forEach { app.run(it) }
        app.run("finger")
        // The returning customer's login offers the fingerprint alone; no passcode is typed.
        listOf("back", "tap logOut").forEach { app.run(it) }
        assertFalse(app.screen(), app.screen().contains("passcodeKeyboardView"))
        app.run("tap fingerprintButton")
        app.run("finger")
        assertEquals(DashboardActivity::class.java, app.activity.javaClass)
    }

    @Test
    fun expiredPasscodeAsksForANewOne() {
        customer.forceSecretUpdate = true
        assertTrue(logIn().dialogs().contains("SecretExpiredDialog"))
    }

    @Test
    fun passwordCustomerIsMadeToChangeToAPasscode() {
        customer.forceSecretUpdate = true
        customer.complexity = "SECURE_PASSWORD"
        assertTrue(logIn("Secret123!").dialogs().contains("UpdateToPasscodeDialog"))
    }

    @Test
    fun restrictedCustomerWithVerificationUnderwayGoesToItsStatus() {
        customer.subgroup = "RESTRICTED"
        customer.verification = "IN_PROGRESS"
        assertEquals(OngoingVerificationActivity::class.java, logIn().activity.javaClass)
    }

    @Test
    fun closingAccountShowsItsClosingDate() {
        customer.subgroup = "RESTRICTED"
        customer.status = "FOR_CLOSING"
        customer.closedOn = "2027-01-15"
        val app = logIn()
        assertTrue(app.dialogs().contains("ClosedAccountErrorDialog"))
        assertTrue(app.text("accountClosedBody").contains("15"))
    }

    @Test
    fun blockedCustomerIsToldSo() {
        customer.status = "BLOCKED"
        assertTrue(logIn().dialogs().contains("BlockedAccountBottomDialog"))
    }

    @Test
    fun wrongPasscodeShowsTheAttemptsLeftAndTheLastOneBlocks() {
        customer.attemptsLeft = 2
        val app = logIn()
        assertTrue(app.dialogs().contains("InvalidPasscodeAttemptBottomDialog"))
        assertTrue(app.text("passcodeAttemptsBodyText").contains("1"))
        app.run("tap closeButton")
        app.typePasscode("1234")
        assertEquals("BLOCKED", customer.status)
        assertTrue(app.dialogs().contains("BlockedAccountBottomDialog"))
    }

    @Test
    fun customerWhoChangedTheUsernameAndRemovedThisPhoneLogsInOnItAgain() {
        backend.users.first { it.alias == "maria.santos" }.alias = "mariasantos"
        val app = logIn()
        listOf("tap accountsFragment", "tap settings", "tap changeUsernameButton", "type usernameInput mariasantos", "tap nextButton").forEach { app.run(it) }
        assertTrue(app.screen().contains("\"This username is taken.\""))
        listOf("type usernameInput juanreyes7", "tap nextButton").forEach { app.run(it) }
        app.enterOtp(backend.lastOtp!!)
        app.run("tap loginButton")
        app.typePasscode("1234")
        listOf("tap registeredDevicesButton", "tap closeButton", "tap acceptButton").forEach { app.run(it) }
        app.enterOtp(backend.lastOtp!!)
        // Logged out; the new username on this phone, no longer registered: a wrong passcode is told its attempts left.
        customer.attemptsLeft = 3
        listOf("type usernameInput juanreyes7", "tap submitButton").forEach { app.run(it) }
        app.typePasscode("1234")
        assertTrue(app.text("passcodeAttemptsBodyText").contains("2"))
        customer.attemptsLeft = null
        app.run("tap closeButton")
        app.typePasscode("1234")
        assertTrue(app.screen().contains("registerButton"))
    }

    @Test
    fun creditScoreOfferedAtLoginGoesOnToTheHomeAsTheFirstLogin() {
        customer.score = null
        val app = logIn()
        assertEquals(CreditScoringActivity::class.java, app.activity.javaClass)
        app.run("tap nextTimeButton")
        assertEquals(DashboardActivity::class.java, app.activity.javaClass)
        // The flag the home's tour tips read, and the home's balance shown.
        assertTrue(app.activity.intent.getBooleanExtra("IS_FIRST_LOGIN", false))
        assertEquals("PHP 25,000.00", app.text("detailsLabel"))
        // The dashboard is the task's root: Back leaves the app, not back to the offer.
        app.run("back")
        assertEquals("the app is closed\n", app.run("screen"))
    }
}
