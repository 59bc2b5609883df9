package com.jalmevex.mobile.start

import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.dashboard.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.mobile.ui.login.maxdevicereached.MaxDeviceReachedActivity
import com.jalmevex.stubserver.BackendStub

/** A known customer logs in on a new phone: the login asks to register it, with an OTP, then goes on. */
class ActivationTest : AppTest() {
    /** From the app's start: past the welcome slides, the customer's username and passcode on this phone. */
    private fun passcodeOnThisPhone() = start().apply {
        run("wait 1000")
        listOf("tap skipButton", "type usernameInput demo.user", "tap submitButton").forEach { run(it) }
        "1234".forEach { run("tap $it") }
    }

    @Test
    fun newPhoneIsRegisteredWithOtpAndTheLoginGoesOn() {
        val customer = backend.users.first { it.alias == "demo.user" }.apply { score = 700 }
        val before = backend.devices.count { it.userId == customer.id }
        val app = passcodeOnThisPhone()
        app.run("wait 600")
        app.run("tap registerButton")
        app.enterOtp(backend.lastOtp!!)
        app.settle()
        // Robolectric's phone can use a fingerprint: the fingerprint step is offered, and skipped.
        app.run("wait 600")
        app.run("tap skipButton")
        assertEquals(before + 1, backend.devices.count { it.userId == customer.id })
        assertEquals(DashboardActivity::class.java, app.activity.javaClass)
    }

    @Test
    fun phoneOverTheDeviceLimitIsSentToRemoveOne() {
        val customer = backend.users.first { it.alias == "demo.user" }
        (1..3).forEach { backend.devices += BackendStub.Device("old-$it", customer.id, "Phone $it", lastActiveOn = "2026-01-01T00:00:00") }
        val app = passcodeOnThisPhone()
        assertEquals(MaxDeviceReachedActivity::class.java, app.activity.javaClass)
        app.run("tap removeDeviceButton")
        assertEquals(3, (app.find("registeredDeviceRecycler") as RecyclerView).adapter!!.itemCount)
    }
}
