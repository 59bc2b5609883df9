package com.jalmevex.mobile.start

import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.uicomponents.inputfield.InputFieldView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.GregorianCalendar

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
        // What the date picker hands back when the birth date is chosen.
        (app.find("birthDateInput") as InputFieldView).onDateSet(GregorianCalendar(1990, 4, 14).time)
        listOf("submitButton", "usernameRetrieveButton", "smsButton", "submitButton").forEach { app.run("wait 600"); app.run("tap $it") }
        app.enterOtp(backend.lastOtp!!)
        app.settle()
        assertEquals("Back to log in", (app.find("loginButton") as TextView).text.toString())
    }
}
