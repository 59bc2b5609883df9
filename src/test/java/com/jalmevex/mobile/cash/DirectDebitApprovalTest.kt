package com.jalmevex.mobile.cash

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import com.jalmevex.mobile.host.AppDriver
import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.testing.CustomerSession
import com.jalmevex.mobile.ui.swiftpay.SwiftPayActivity
import com.jalmevex.mobile.ui.swiftpay.SwiftPayService
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A merchant's direct debit: the service's poll opens it, the slide approves it, the OTP confirms it. */
class DirectDebitApprovalTest : AppTest() {
    override val keepsDirectDebits get() = true

    /** Starts the service as Home does and runs its first poll, at once on its interval's clock; the screen it opens. */
    private fun poll(): Intent? {
        val clock = TestScheduler()
        RxJavaPlugins.setIoSchedulerHandler { clock }
        Robolectric.buildService(SwiftPayService::class.java).create()
        clock.triggerActions()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    private fun pollOpensDebit(): AppDriver {
        CustomerSession(RuntimeEnvironment.getApplication(), backend)
        val debit = poll()!!
        return AppDriver().launch(SwiftPayActivity::class.java, debit)
    }

    @Test
    fun pollOpensPendingDebitAndSlideApprovesIt() {
        val d = pollOpensDebit()

        val slider = d.find("confirmationSlider")
        fun touch(action: Int, x: Float) = slider.dispatchTouchEvent(
            MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, slider.height / 2f, 0))
        touch(MotionEvent.ACTION_DOWN, 1f); touch(MotionEvent.ACTION_MOVE, slider.width.toFloat()); touch(MotionEvent.ACTION_UP, slider.width.toFloat())
        d.settle()
        d.enterOtp(backend.lastOtp!!)

        val op = backend.accounts.flatMap { it.ops }.single { it.code == "DIRECT_DEBIT" }
        assertEquals(-499.0, op.amount, 0.0)
        assertEquals(op.id.toString(), (d.find("transactionIdTextLabel") as TextView).text.toString())
    }

    @Test
    fun closeAndAcceptRejectsTheDebit() {
        val d = pollOpensDebit()
        val screen = d.activity
        d.run("tap closeButton")
        d.run("tap acceptButton")

        assertTrue(screen.isFinishing)
        assertNull(poll())
    }
}
