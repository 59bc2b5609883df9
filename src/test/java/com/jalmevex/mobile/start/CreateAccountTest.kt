package com.jalmevex.mobile.start

import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.upgradeaccount.AccountInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** A newcomer opens an account from the first start: terms, personalization, username, phone with OTP, 4-digit passcode twice with OTP, on to the upgrade. */
class CreateAccountTest : AppTest() {
    @Test
    fun newcomerCreatesAnAccountFromTheWelcomeSlides() {
        val app = newProspect()
        val created = backend.users.single { it.alias == "newuser01" }
        assertEquals("+639179998888", created.mobileNo)
        assertEquals(1, backend.devices.count { it.userId == created.id })
        // Logged in as the new prospect: the fingerprint offer, skipped, then the account upgrade.
        assertEquals(AccountInfoActivity::class.java, app.activity.javaClass)
    }

    @Test
    fun aNumberThatFailsItsCheckOrIsTakenSaysSoOnItsField() {
        val app = phoneStep().apply { run("type phoneInput 12"); run("tap submitButton") }
        assertTrue(app.screen().contains("\"Enter a valid mobile number, for example 0917 123 4567.\""))
        // The first customer's 09171234567, written in its international form.
        listOf("type phoneInput +639171234567", "tap submitButton").forEach { app.run(it) }
        assertTrue(app.screen().contains("\"This mobile number is already registered.\""))
        assertEquals(null, backend.lastOtp)
    }

    @Test
    fun passcodesThatDontMatchAreKeyedAgain() {
        val app = phoneStep().apply { run("type phoneInput +639179998888"); run("tap submitButton") }
        app.enterOtp(backend.lastOtp!!)
        assertFalse(app.screen().contains("passcodeNotMatchingError"))
        "4829".forEach { app.run("tap $it") }
        assertTrue(app.screen().contains("\"Confirm new passcode\""))
        "4828".forEach { app.run("tap $it") }
        // Said so, and asked from the first entry again.
        assertTrue(app.screen().contains("\"The passcodes don't match.\""))
        assertTrue(app.screen().contains("\"Create your passcode\""))
        "48294829".forEach { app.run("tap $it") }
        app.enterOtp(backend.lastOtp!!)
        app.run("tap skipButton")
        assertEquals(AccountInfoActivity::class.java, app.activity.javaClass)
    }
}
