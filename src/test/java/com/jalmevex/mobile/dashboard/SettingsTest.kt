package com.jalmevex.mobile.dashboard

import com.jalmevex.mobile.payments.enterOtp
import com.jalmevex.mobile.ui.createaccount.CreateAccountActivity
import com.jalmevex.mobile.ui.dashboard.account.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** The settings screen from the dashboard's account tab, and the log-out beside it. */
class SettingsTest : DashboardTest() {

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
    fun logOutReturnsToTheLogin() {
        val app = dashboard().apply { run("tap accountsFragment"); run("tap logOut") }
        assertEquals(CreateAccountActivity::class.java, app.activity.javaClass)
        app.find("usernameInput")
    }
}
