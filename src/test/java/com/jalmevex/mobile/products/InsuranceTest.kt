package com.jalmevex.mobile.products

import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.insurance.InsuranceActivity
import org.junit.Test

/** Insurance: a listed product's details. */
class InsuranceTest : AppTest() {

    @Test
    fun productDetailsOpenFromTheList() {
        val app = loggedIn(InsuranceActivity::class.java)
        app.run("wait 600"); app.run("tap nonLifeInsuranceButton")
        app.run("wait 600"); app.run("tap Accident Care")
        println("=== INS\n" + app.screen())
        app.find("Accidental death")
    }
}
