package com.jalmevex.mobile.otp

import com.jalmevex.mobile.host.AppDriver
import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.dashboard.DashboardActivity
import com.jalmevex.mobile.ui.otp.OtpActivity
import com.jalmevex.mobile.ui.transfer.TransferActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.TimeUnit

/** The OTP confirmation that every payment and account change ends in, through an internal transfer. */
class OtpFlowTest : AppTest() {

    private fun transferAwaitingItsCode() = loggedIn(TransferActivity::class.java).apply {
        run("tap jalmeVexTransferCard")
        run("type recipientIdentifierInput 100200300500")
        run("type recipientNameInput Maria Santos")
        run("type amountInput 100")
        run("tap containedButton")
        run("tap confirmButton")
    }

    private fun AppDriver.assertNothingMoved() {
        assertEquals(OtpActivity::class.java, activity.javaClass)
        assertEquals(25000.0, backend.accounts[0].balance, 0.001)
    }

    @Test
    fun aWrongCodeMovesNothingAndTheRightOneThenDoesAndShowsInHistory() {
        val app = transferAwaitingItsCode()
        val code = backend.lastOtp!!
        app.enterOtp(if (code == "000000") "111111" else "000000")
        app.assertNothingMoved()
        assertEquals("The code you entered is wrong.", app.text("snackbar_text"))
        app.enterOtp(code)
        assertEquals(24900.0, backend.accounts[0].balance, 0.001)
        assertEquals(8100.0, backend.accounts[1].balance, 0.001)
        val history = AppDriver().launch(DashboardActivity::class.java).apply { run("tap historyFragment") }
        assertTrue(history.screen().contains("\"PHP -100.00\""))
    }

    @Test
    fun aResentCodeReplacesTheFirst() {
        // The resend button waits out its countdown (60 down to 0, a second each) on the computation scheduler.
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            val app = transferAwaitingItsCode()
            val first = backend.lastOtp!!
            assertEquals("disabled: resendButton\n", app.run("tap resendButton"))
            clock.advanceTimeBy(61, TimeUnit.SECONDS)
            app.run("tap resendButton")
            val second = backend.lastOtp!!
            assertNotEquals(first, second)
            app.enterOtp(first)
            app.assertNothingMoved()
            app.enterOtp(second)
            assertEquals(24900.0, backend.accounts[0].balance, 0.001)
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
    }
}
