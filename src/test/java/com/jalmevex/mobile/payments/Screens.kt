package com.jalmevex.mobile.payments

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.jalmevex.mobile.R
import com.jalmevex.mobile.host.AppDriver
import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.uicomponents.pinkeyboard.PinDigitView
import org.koin.core.context.KoinContextHandler
import org.robolectric.Shadows.shadowOf
import unnamed.EncryptedPreferences

private fun all(v: View): List<View> =
    listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

private fun sheets(fm: FragmentManager): List<DialogFragment> = fm.fragments.flatMap {
    (if (it is DialogFragment && it.dialog?.isShowing == true) listOf(it) else emptyList()) + sheets(it.childFragmentManager)
}

/** Taps the view named [id] on the sheet on top: a sheet has a window of its own. */
fun AppDriver.sheetTap(id: String) {
    val root = sheets((activity as FragmentActivity).supportFragmentManager).last().dialog!!.window!!.decorView
    all(root).first { it.id != View.NO_ID && it.resources.getResourceEntryName(it.id) == id }.performClick()
    settle()
}

/**
 * Types [code] on the OTP screen's keypad (the code's digits also show in the fields above it).
 */
fun AppDriver.enterOtp(code: String) {
    val keys = all(activity.findViewById(R.id.otpKeyboardView)).filterIsInstance<PinDigitView>()
    code.forEach { d -> keys.first { it.digitText == d.toString() }.performClick(); shadowOf(Looper.getMainLooper()).idle() }
}

/** The fragment of type [T] shown in the screen's navigation host. */
inline fun <reified T> AppDriver.nav(): T = (activity as FragmentActivity).supportFragmentManager.fragments
    .flatMap { it.childFragmentManager.fragments }.filterIsInstance<T>().first()

fun AppDriver.text(id: String) = (find(id) as android.widget.TextView).text.toString()

/** The store review prompt was shown today, so the receipt stays open (on a fresh install it closes at once). */
fun AppTest.reviewPromptShown() =
    KoinContextHandler.get().get<EncryptedPreferences>().putLong("6XcXjdKr3ph3fqqe", System.currentTimeMillis())
