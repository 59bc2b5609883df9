package com.jalmevex.mobile.cash

import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.dashboard.home.showcase.FeatureShowcaseActivity
import com.jalmevex.mobile.ui.swiftpay.SwiftPayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test

/**
 * A merchant's direct debits held at the stand-in, each opened by the polling service that Home starts:
 * the first approved with the slide and its OTP, the next rejected; a poll that fails is followed by the next.
 */
class DirectDebitApprovalTest : AppTest() {
    override val keepsDirectDebits get() = true
    override val keepsShowcase get() = true

    @Test
    fun homesPollOpensEachHeldDebitOneApprovedAndTheNextRejected() {
        val (approved, rejected) = backend.directDebits
        val account = backend.accounts.first()

        // After the login (its credit-score offer put off), Home shows the feature showcase and starts the
        // polling service once it is closed; the poll opens the first debit.
        val d = logIn()
        d.run("tap nextTimeButton")
        assertEquals(FeatureShowcaseActivity::class.java, d.activity.javaClass)
        d.run("tap closeButton")
        assertEquals(SwiftPayActivity::class.java, d.activity.javaClass)
        assertEquals("Stream Box", d.text("merchantTextLabel"))
        d.run("slide confirmationSlider")
        d.enterOtp(backend.lastOtp!!)

        assertEquals("SUCCESS", approved["status"].asString)
        assertEquals(25000.0 - 499.0, account.balance, 0.0)
        val payment = account.ops.single { it.code == "DIRECT_DEBIT" }
        assertEquals(-499.0, payment.amount, 0.0)

        // The service runs again once the screen is left, and its poll opens the next debit.
        assertEquals("Fit Club", d.text("merchantTextLabel"))
        val screen = d.activity
        d.run("tap closeButton")
        d.run("tap acceptButton")

        assertEquals("REJECTED", rejected["status"].asString)
        assertEquals(25000.0 - 499.0, account.balance, 0.0)
        // Nothing is held any more: the next poll opens no debit, and the first one's summary shows again.
        d.run("wait 30000")
        assertNotEquals(screen, d.activity)
        assertEquals(payment.id.toString(), d.text("transactionIdTextLabel"))
        assertFalse(d.screen(), "confirmationSlider" in d.screen())
    }

    @Test
    fun aFailedPollIsFollowedByTheNextOne() {
        // The first poll, as the showcase closes, finds nothing held; the next meets the gateway down; the one
        // after opens the debit held since.
        val held = backend.directDebits.toList()
        backend.directDebits.clear()
        val d = logIn()
        d.run("tap nextTimeButton")
        d.run("tap closeButton")
        backend.outage = 503
        d.run("wait 30000")
        backend.outage = null
        backend.directDebits += held
        d.run("wait 30000")
        assertEquals(SwiftPayActivity::class.java, d.activity.javaClass)
        assertEquals("Stream Box", d.text("merchantTextLabel"))
    }
}
