package com.jalmevex.mobile.products

import com.jalmevex.mobile.host.AppDriver
import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.creditscore.CreditScoringActivity
import com.jalmevex.mobile.ui.dashboard.DashboardActivity
import com.jalmevex.stubserver.BackendStub
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import unnamed.EncryptedPreferences

/** Credit score from Login: a customer without a score is offered its activation on logging in. */
class CreditScoreLoginTest : AppTest() {
    private val customer = backend.users.first { it.alias == "demo.user" }

    /** Logs [customer] in with the passcode from the app's start, on a phone registered before. */
    private fun logIn(): AppDriver {
        backend.devices += BackendStub.Device("phone-1", customer.id, "My phone", lastActiveOn = "2026-01-01T00:00:00")
        KoinContextHandler.get().get<EncryptedPreferences>().putString("3TLintxA7i5f5xwl", "phone-1")
        return start().apply {
            for (line in listOf("wait 1000", "tap skipButton", "type usernameInput ${customer.alias}", "tap submitButton", "tap 1", "tap 2", "tap 3", "tap 4")) run(line)
        }
    }

    @Test
    fun loginOffersTheScoreAndActivatesIt() {
        val app = logIn()
        assertEquals(CreditScoringActivity::class.java, app.activity.javaClass)
        app.run("tap activateButton")
        assertEquals(customer.score.toString(), app.text("creditScoreLabel"))
    }

    @Test
    fun nextTimeGoesOnToTheDashboard() {
        val app = logIn()
        app.run("tap nextTimeButton")
        assertEquals(DashboardActivity::class.java, app.activity.javaClass)
        assertEquals(null, customer.score)
    }
}
