package com.jalmevex.mobile.start

import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.dashboard.DashboardActivity
import com.jalmevex.stubserver.BackendStub
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import unnamed.EncryptedPreferences

/** The stand-in's first customer logs in from the app's start, on a phone registered before. */
class LoginTest : AppTest() {
    @Test
    fun customerLogsInFromWelcomeToDashboard() {
        // A customer with a credit score, so the login doesn't offer its activation first.
        val customer = backend.users.first { it.alias == "demo.user" }.apply { score = 700 }
        backend.devices += BackendStub.Device("phone-1", customer.id, "My phone", lastActiveOn = "2026-01-01T00:00:00")
        val phone = KoinContextHandler.get().get<EncryptedPreferences>()
        // Where device activation keeps this phone's id.
        phone.putString("3TLintxA7i5f5xwl", "phone-1")
        // The first-start flag, as a fresh install reads it.
        phone.putBoolean("cQQvev9kgBNZKWMQ", true)
        val app = start()
        // The phone has been up longer than the buttons' double-tap guard.
        app.run("wait 1000")
        app.run("tap skipButton")
        app.run("type usernameInput demo.user")
        app.run("tap submitButton")
        "1234".forEach { app.run("tap $it") }
        assertEquals(DashboardActivity::class.java, app.activity.javaClass)
    }
}
