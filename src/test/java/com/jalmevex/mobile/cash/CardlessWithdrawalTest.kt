package com.jalmevex.mobile.cash

import android.view.View
import com.jalmevex.mobile.R
import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.uicomponents.inputfield.InputFieldView
import com.jalmevex.mobile.ui.depositwithdraw.DepositWithdrawActivity
import com.jalmevex.mobile.ui.depositwithdraw.OperationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.robolectric.RuntimeEnvironment

/** ATM cardless withdrawal for oneself, from the withdraw screen's partner list to the QR summary and its cancel; its amount's rule. */
class CardlessWithdrawalTest : AppTest() {

    // The withdraw screen as Home opens it (its operation type is a required extra).
    private fun withdrawScreen() = loggedIn(DepositWithdrawActivity::class.java,
        DepositWithdrawActivity.createIntent(RuntimeEnvironment.getApplication(), OperationType.WITHDRAW))

    @Test
    fun withdrawsByQrWithOtpShowsTheReferenceItsCountdownAndCancels() {
        val d = withdrawScreen()
        // The reference's countdown ticks on the computation scheduler, here on the test's clock.
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            d.withdrawByQr(backend, 500)
            clock.advanceTimeBy(1, TimeUnit.SECONDS); d.settle()
            // The stand-in's 24 hours, to the second (its end can't be reached: the idle session ends first).
            val left = d.text("transactionValidForLabel")
            assertTrue(left, Regex("^14(39 mins 59 secs|40 mins)$").matches(left))
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }

        assertEquals(-500.0, backend.cardlessWithdrawal().amount, 0.0)
        val reference = d.text("referenceNumberLabel")
        assertTrue(reference, Regex("\\d{12}").matches(reference))

        val summary = d.activity
        d.run("tap closeButton")
        d.run("tap yesButton")
        d.enterOtp(backend.lastOtp!!)
        val refund = backend.accounts.flatMap { it.ops }.single { it.code == "ATM_CARDLESS_WITHDRAWAL_CANCEL" }
        assertTrue(refund.amount >= 500.0)
        assertTrue(summary.isFinishing)
    }

    @Test
    fun amountNotInHundredsOrOver20000StaysOnItsStepWithTheRule() {
        val d = withdrawScreen()
        d.run("tap cardlessWithdrawalButton")
        d.run("tap buttonWithdrawViaQr")
        d.run("tap nextButton")
        // The eight preset amounts wrap in rows of four, so the last one shows too; no progress shows while idle.
        val last = d.find("PHP 20,000")
        assertTrue(d.screen(), last.right <= (last.parent as View).width && "progressView ProgressView" !in d.screen())
        for (amount in listOf(250, 20100)) {
            d.run("type amountInput $amount")
            d.run("tap nextButton")
            val error = (d.find("amountInput") as InputFieldView).inputLayout.error
            assertEquals("$amount", d.activity.getString(R.string.cardless_withdrawal_input_helper_text), error?.toString())
            assertTrue(d.screen(), "confirmButton" !in d.screen())
        }
    }
}
