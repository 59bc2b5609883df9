package com.jalmevex.mobile.products

import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.creditscore.CreditScoringActivity
import com.jalmevex.mobile.ui.dashboard.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Credit score from Login: a customer without a score is offered its activation on logging in. */
class CreditScoreLoginTest : AppTest() {
    private val customer = backend.users.first { it.alias == "demo.user" }

    @Test
    fun loginOffersTheScoreAndActivatesIt() {
        val app = logIn()
        assertEquals(CreditScoringActivity::class.java, app.activity.javaClass)
        app.run("tap activateButton")
        assertEquals(customer.score.toString(), app.text("creditScoreLabel"))
        // The score sits below the top bar, not under it.
        assertTrue(app.find("fragmentHost").top >= app.find("topBarContainer").bottom)
    }

    @Test
    fun nextTimeGoesOnToTheDashboard() {
        val app = logIn()
        app.run("tap nextTimeButton")
        assertEquals(DashboardActivity::class.java, app.activity.javaClass)
        assertEquals(null, customer.score)
    }
}
