package com.jalmevex.mobile.start

import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.upgradeaccount.AccountInfoActivity
import org.junit.Assert.assertEquals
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
}
