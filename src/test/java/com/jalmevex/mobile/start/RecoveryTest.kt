/*
 * Follows the forgotten-username path from a fresh start and ends on the screen offering the way
 * back to log in.
 */
package com.jalmevex.mobile.start

import com.jalmevex.mobile.testing.AppTest
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test

/** A customer who forgot the username has it sent by SMS, after personal data and an OTP. */
class RecoveryTest : AppTest() {
    @Test
    fun forgottenUsernameIsSentAfterPersonalDataAndOtp() {
        val app = start()
        app.run("wait 1000")
        app.run("tap skipButton")
        app.run("type usernameInput demo.user")
        app.run("tap submitButton")
        app.run("wait 600")
        app.run("tap resetPasscode")
        app.run("type phoneInput +639171234567")
        app.run("type firstNameInput Juan")
        app.run("type lastNameInput Reyes")
        listOf("tap birthDateInput", "type datePicker May 14 1990", "tap okButton").forEach { app.run(it) }
        // Four taps, each after 600 ms of driver time.
        listOf("submitButton", "usernameRetrieveButton", "smsButton", "submitButton").forEach { app.run("wait 600"); app.run("tap $it") }
        app.enterOtp(backend.lastOtp!!)
        // Lets the work started by the OTP finish before the result screen is searched.
        app.settle()
        assertEquals("Back to log in", (app.find("loginButton") as TextView).text.toString())
    }
}
