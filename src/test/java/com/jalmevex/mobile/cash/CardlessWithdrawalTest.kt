package com.jalmevex.mobile.cash

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.jalmevex.mobile.host.AppDriver
import com.jalmevex.uicomponents.pinkeyboard.PinDigitView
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

    private fun dialogs(fm: FragmentManager): List<DialogFragment> = fm.fragments.flatMap {
        (if (it is DialogFragment && it.dialog?.isShowing == true) listOf(it) else emptyList()) + dialogs(it.childFragmentManager)
    }

    /** Taps a view of the sheet on top (sheets live in windows of their own). */
    private fun tapInSheet(d: AppDriver, id: String) {
        val a = d.activity as FragmentActivity
        dialogs(a.supportFragmentManager).last().dialog!!.window!!.decorView
            .findViewById<View>(a.resources.getIdentifier(id, "id", a.packageName))!!.performClick()
        d.settle()
    }

    /** Types the code on the OTP screen's keypad. */
    private fun enterOtp(d: AppDriver, code: String) {
        fun all(v: View): List<View> = listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
        val keys = all(d.activity.findViewById(com.jalmevex.mobile.R.id.otpKeyboardView)).filterIsInstance<PinDigitView>()
        code.forEach { c -> keys.first { it.digitText == c.toString() }.performClick(); d.settle() }
    }

    /** Taps are debounced by 500 ms. */
    private fun AppDriver.tap(what: String) { run("wait 600"); run("tap $what") }

    // Waits on AppDriver handing an activity's result back with the intent that started it
    // (receiveResult refuses the empty Intent() it passes now, when the OTP screen closes).
    @Test
    fun withdrawsByQrWithOtpAndShowsTheReference() {
        val d = withdrawScreen()
        d.tap("cardlessWithdrawalButton")
        tapInSheet(d, "buttonWithdrawViaQr")
        d.tap("nextButton")
        d.run("type amountInput 500")
        d.tap("nextButton")
        tapInSheet(d, "confirmButton")
        enterOtp(d, backend.lastOtp!!)

        val op = backend.accounts.flatMap { it.ops }.single { it.code == "ATM_CARDLESS_WITHDRAWAL" }
        assertEquals(-500.0, op.amount, 0.0)
        val reference = (d.find("referenceNumberLabel") as TextView).text.toString()
        assertTrue(reference, Regex("\\d{12}").matches(reference))
    }
}
