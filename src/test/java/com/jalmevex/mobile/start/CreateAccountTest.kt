package com.jalmevex.mobile.start

import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.upgradeaccount.AccountInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import unnamed.EncryptedPreferences

/** A newcomer opens an account from the first start: terms, personalization, username, phone with OTP, 4-digit passcode twice with OTP, on to the upgrade. */
class CreateAccountTest : AppTest() {
    @Test
    fun newcomerCreatesAnAccountFromTheWelcomeSlides() {
        val phone = KoinContextHandler.get().get<EncryptedPreferences>()
        // A fresh install: no username kept from an earlier login, the welcome slides still to show.
        phone.putString("USER_ALIAS", "")
        phone.putBoolean("cQQvev9kgBNZKWMQ", true)
        val app = start()
        app.run("wait 1000")
        listOf("tap skipButton", "tap bottomSheetNextButton", "tap checkBox", "tap nextButton",
            "type usernameInput newuser01", "tap submitButton", "tap skipButton",
            "type phoneInput +639179998888", "tap submitButton").forEach { app.run(it) }
        app.enterOtp(backend.lastOtp!!)
        app.settle()
        "48294829".forEach { app.run("tap $it") }
        app.enterOtp(backend.lastOtp!!)
        app.settle()
        val created = backend.users.single { it.alias == "newuser01" }
        assertEquals("+639179998888", created.mobileNo)
        assertEquals(1, backend.devices.count { it.userId == created.id })
        // Logged in as the new prospect: the fingerprint offer, skipped, then the account upgrade.
        app.run("tap skipButton")
        assertEquals(AccountInfoActivity::class.java, app.activity.javaClass)
    }
}
