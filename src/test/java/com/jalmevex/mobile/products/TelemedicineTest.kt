package com.jalmevex.mobile.products

import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.telemedicine.TelemedicineActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** Telemedicine: a plan opens from the list with its monthly and quarterly prices and its benefits. */
class TelemedicineTest : AppTest() {

    @Test
    fun planDetailsShowItsPrices() {
        val app = loggedIn(TelemedicineActivity::class.java)
        app.run("wait 600"); app.run("tap Doctor On Call")
        app.find("PHP 549.00")
        assertEquals("Unlimited teleconsultations with licensed doctors, any time of day.", app.text("benefitsValueLabel").trim())
    }
}
