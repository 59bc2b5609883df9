package com.jalmevex.mobile.start

import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.maintenance.MaintenanceActivity
import com.jalmevex.mobile.ui.updatecheck.StartUpActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** What the server's answers at the start do: the update it requires, maintenance, a gone API. */
class StartUpGateTest : AppTest() {
    @Test
    fun anUnsupportedVersionIsToldToUpdateAndGoesNoFurther() {
        backend.appVersion.addProperty("minSupportedVersion", "2.7")
        val app = start()
        assertEquals(StartUpActivity::class.java, app.activity.javaClass)
        app.find("updateRequiredLabel")
    }

    @Test
    fun maintenanceShowsItsScreen() {
        val app = usernameScreen()
        val screen = app.activity
        backend.outage = 503
        app.run("tap submitButton")
        // The screen starts the refresh login, which the driver follows, and the maintenance screen over it.
        assertEquals(MaintenanceActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun aGoneApiGoesBackToStart() {
        val app = usernameScreen()
        backend.outage = 410
        app.run("tap submitButton")
        assertEquals(StartUpActivity::class.java, app.activity.javaClass)
    }

    private fun usernameScreen() = start().apply {
        run("wait 1000")
        run("tap skipButton")
        run("type usernameInput demo.user")
    }
}
