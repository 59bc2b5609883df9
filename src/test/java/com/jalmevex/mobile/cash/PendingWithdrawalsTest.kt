/*
 * Drives the pending cardless ATM withdrawals through the UI against the test backend. Each test
 * first makes a withdrawal, by QR or by reference number, in a logged-in driver. It then reaches
 * the pending list from the withdraw screen or from the transfer screen's ATM card, and waits for
 * the paged list's first row before opening it. The helpers chain: openFirstPending taps the
 * pending button and hands over to openFirstListed, which polls through awaitView. Assertions read
 * both the screen and the backend's recorded operations, such as the refund a cancel books.
 */
package com.jalmevex.mobile.cash

import com.jalmevex.mobile.host.AppDriver
import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.base.activitywithfragment.ActivityWithFragment
import com.jalmevex.mobile.ui.depositwithdraw.DepositWithdrawActivity
import com.jalmevex.mobile.ui.depositwithdraw.OperationType
import com.jalmevex.mobile.ui.transfer.TransferActivity
import com.jalmevex.mobile.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** Pending ATM withdrawals: the list, a withdrawal's details and instructions, its cancel. */
class PendingWithdrawalsTest : AppTest() {

    /**
     * Declared as a getter, so the intent is built anew on every read rather than once when the
     * test instance is made.
     */
    private val withdrawIntent get() = DepositWithdrawActivity.createIntent(RuntimeEnvironment.getApplication(), OperationType.WITHDRAW)

    /** A cardless withdrawal made as the user makes it, then the withdraw screen opened again. */
    private fun withdrawnThenReopened(): AppDriver {
        // The logged-in driver makes a 500 QR withdrawal and is dropped. A second driver then
        // launches the same screen, so the backend already holds a pending withdrawal when the
        // list loads.
        loggedIn(DepositWithdrawActivity::class.java, withdrawIntent).withdrawByQr(backend, 500)
        return AppDriver().launch(DepositWithdrawActivity::class.java, withdrawIntent)
    }

    /** The list pages on the paging library's own threads: waits for its first row. */
    private fun AppDriver.awaitView(id: String) {
        // Polls for up to 10 seconds. Each miss sleeps 20 ms and settles the driver so that work
        // posted back from the paging threads can run before the next find.
        val until = System.currentTimeMillis() + 10_000
        while (runCatching { find(id) }.isFailure) {
            // Past the deadline, check throws with the screen dump as its message, showing what
            // was drawn instead of the awaited view.
            check(System.currentTimeMillis() < until) { screen() }
            Thread.sleep(20)
            settle()
        }
    }

    /**
     * Starts from the withdraw screen, where the pending button sits, and returns the reference of
     * the first row it opens.
     */
    private fun AppDriver.openFirstPending(): String {
        run("tap pendingWithdrawalButton")
        return openFirstListed()
    }

    /**
     * The reference is read before the tap because the tap replaces the list with the details;
     * callers compare it with the details' referenceNumberLabel.
     */
    private fun AppDriver.openFirstListed(): String {
        awaitView("referenceNumberTextLabel")
        val reference = text("referenceNumberTextLabel")
        run("tap cardView")
        return reference
    }

    @Test
    fun listsDetailsAndCancelsAPendingWithdrawal() {
        val d = withdrawnThenReopened()
        val reference = d.openFirstPending()
        assertEquals(reference, d.text("referenceNumberLabel"))
        d.run("tap cancelButton")
        d.run("tap yesButton")
        d.enterOtp(backend.lastOtp!!)

        // single fails on zero or on several matches, so exactly one cancel operation was booked,
        // refunding at least the 500 withdrawn.
        val refund = backend.accounts.flatMap { it.ops }.single { it.code == "ATM_CARDLESS_WITHDRAWAL_CANCEL" }
        assertTrue(refund.amount >= 500.0)
    }

    @Test
    fun aWithdrawalByReferenceNumberIsNotShownAsAQrWithdrawal() {
        // The same withdraw screen, but the cardless flow is taken by reference number instead of
        // QR.
        loggedIn(DepositWithdrawActivity::class.java, withdrawIntent).apply {
            run("tap cardlessWithdrawalButton")
            run("tap buttonWithdrawViaReferenceNumber")
            withdrawalAmount(500)
            run("tap confirmButton")
            enterOtp(backend.lastOtp!!)
            // The summary draws no QR, so its spinner never shows.
            assertFalse(screen(), "qrProgress" in screen())
        }
        val d = AppDriver().launch(DepositWithdrawActivity::class.java, withdrawIntent)
        d.run("tap pendingWithdrawalButton")
        d.awaitView("referenceNumberTextLabel")
        // The list row labels this withdrawal with the reference-number string.
        assertEquals(d.activity.getString(R.string.pending_withdrawal_reference_number), d.text("referenceNumberLabel"))
        d.run("tap cardView")
        // The details of a reference-number withdrawal draw no QR image either.
        assertFalse(d.screen(), "qrImage" in d.screen())
    }

    @Test
    fun transferScreensAtmCardOpensThePendingWithdrawals() {
        // The withdrawal is made on the withdraw screen, but the list is reached from the transfer
        // screen's ATM card. Its pending button is tapped here, so the row is opened with
        // openFirstListed.
        loggedIn(DepositWithdrawActivity::class.java, withdrawIntent).withdrawByQr(backend, 500)
        val d = AppDriver().launch(TransferActivity::class.java)
        d.run("tap atmWithdrawalCard")
        d.run("tap pendingWithdrawalButton")
        val reference = d.openFirstListed()

        assertEquals(reference, d.text("referenceNumberLabel"))
    }

    @Test
    fun detailsOpenTheCardlessInstructions() {
        val d = withdrawnThenReopened()
        d.openFirstPending()
        d.run("tap openInstructionButton")

        // The instructions open in the fragment-hosting activity, and their list shows the ATM
        // step text.
        assertTrue(d.activity is ActivityWithFragment)
        val screen = d.screen()
        assertTrue(screen, "instructionRecycler" in screen && "Enter the amount" in screen)
    }

    @Test
    fun listOpensWithoutTheFinishedMessageAndOneFinishedMeanwhileSaysSo() {
        val d = withdrawnThenReopened()
        d.run("tap pendingWithdrawalButton")
        d.awaitView("referenceNumberTextLabel")
        val finished = d.activity.getString(R.string.cardless_withdrawal_already_finished)
        // Checked only after the first row has appeared, so the message is absent from a loaded
        // list, not merely from a blank screen.
        assertFalse(d.screen(), finished in d.screen())

        // The ATM pays it out while the list is shown; tapping it tells so and opens no details.
        backend.cardless.single().addProperty("status", "COMPLETED")
        // backend.cardless.single() requires exactly one cardless withdrawal, and its status is
        // changed only after the list was drawn.
        d.run("tap cardView")
        val screen = d.screen()
        // The finished message shows in place of the details, so no cancel button is reachable.
        assertTrue(screen, finished in screen && "cancelButton" !in screen)
    }
}
