package com.jalmevex.mobile.cash

import android.widget.TextView
import com.jalmevex.mobile.host.AppDriver
import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.testing.CustomerSession
import com.jalmevex.mobile.ui.depositwithdraw.DepositWithdrawActivity
import com.jalmevex.mobile.ui.depositwithdraw.OperationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** ATM cardless withdrawal for oneself, from the withdraw screen's partner list to the QR summary. */
class CardlessWithdrawalTest : AppTest() {

    /** The withdraw screen as Home opens it (its operation type is a required extra). */
    private fun withdrawScreen(): AppDriver {
        val app = RuntimeEnvironment.getApplication()
        CustomerSession(app, backend)
        return AppDriver().launch(DepositWithdrawActivity::class.java, DepositWithdrawActivity.createIntent(app, OperationType.WITHDRAW))
    }

    private fun AppDriver.tap(what: String) { run("tap $what") }

    @Test
    fun withdrawsByQrWithOtpAndShowsTheReference() {
        val d = withdrawScreen()
        d.tap("cardlessWithdrawalButton")
        d.run("tap buttonWithdrawViaQr")
        d.tap("nextButton")
        d.run("type amountInput 500")
        d.tap("nextButton")
        d.run("tap confirmButton")
        d.enterOtp(backend.lastOtp!!)

        val op = backend.accounts.flatMap { it.ops }.single { it.code == "ATM_CARDLESS_WITHDRAWAL" }
        assertEquals(-500.0, op.amount, 0.0)
        val reference = (d.find("referenceNumberLabel") as TextView).text.toString()
        assertTrue(reference, Regex("\\d{12}").matches(reference))
    }
}
