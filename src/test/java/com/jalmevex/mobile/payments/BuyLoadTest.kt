package com.jalmevex.mobile.payments

import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.buyload.BuyLoadActivity
import com.jalmevex.mobile.ui.buyload.products.BuyLoadProductsFragment
import org.junit.Assert.assertEquals
import org.junit.Test

/** Buy load: network, number, a regular product, overview sheet, OTP, summary. */
class BuyLoadTest : AppTest() {

    @Test
    fun loadIsBoughtForTheNumberOnceTheOtpIsEntered() {
        val app = loggedIn(BuyLoadActivity::class.java)
        reviewPromptShown()
        app.run("wait 600")
        app.run("tap NETONE")
        // The products answer before the tabs are laid out under the driver; a frame later the
        // screen loads them again, as it does after a refreshed login.
        app.run("wait 50")
        app.nav<BuyLoadProductsFragment>().getResultHandler().run { hideStart(); showStart() }
        app.settle()
        app.run("type numberInput 09171234567")
        app.run("tap 50")
        app.run("tap confirmButton")
        app.enterOtp(backend.lastOtp!!)
        app.settle()
        val load = backend.accounts[0].ops.single { it.code == "EXTERNAL_PAYMENT_ELOAD" }
        assertEquals(-50.0, load.amount, 0.001)
        assertEquals("09171234567", load.attributes.single { it["type"] == "mobileNo" }["value"])
        assertEquals(load.id.toString(), app.text("transactionIdTextLabel"))
    }
}
