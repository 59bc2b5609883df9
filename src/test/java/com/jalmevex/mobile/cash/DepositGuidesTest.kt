/*
 * Opens the deposit screen as a logged-in user, goes through the e-wallet category to one partner
 * and checks that the partner's cash-in guide names it and lists its steps.
 */
package com.jalmevex.mobile.cash

import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.depositwithdraw.DepositWithdrawActivity
import com.jalmevex.mobile.ui.depositwithdraw.OperationType
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** The deposit methods and an e-wallet's cash-in guide. */
class DepositGuidesTest : AppTest() {

    @Test
    fun eWalletGuideShowsItsSteps() {
        val app = RuntimeEnvironment.getApplication()
        val d = loggedIn(DepositWithdrawActivity::class.java, DepositWithdrawActivity.createIntent(app, OperationType.DEPOSIT))
        d.run("tap eWalletsWithInstapayButton")
        d.run("tap partnerGcash")

        val screen = d.screen()
        assertTrue(screen, "Deposit through GCash" in screen && "Open GCash" in screen)
        // A numberLabel showing 4 must be on screen, so the guide has to reach a fourth numbered
        // step.
        assertTrue(screen, Regex("numberLabel MaterialTextView \"4\"").containsMatchIn(screen))
    }
}
