package com.jalmevex.mobile.cash

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.jalmevex.mobile.R
import com.jalmevex.mobile.host.AppDriver
import com.jalmevex.uicomponents.pinkeyboard.PinDigitView

/** What the cash tests do beyond the driver's commands: sheets, dropdown pickers and the OTP keypad. */

private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

private fun dialogs(fm: FragmentManager): List<DialogFragment> = fm.fragments.flatMap {
    (if (it is DialogFragment && it.dialog?.isShowing == true) listOf(it) else emptyList()) + dialogs(it.childFragmentManager)
}

/** Taps are debounced by 500 ms. */
internal fun AppDriver.tapAfterWait(what: String) { run("wait 600"); run("tap $what") }

/** Taps the view with this id name or text in the sheet or dialog on top (they live in windows of their own). */
internal fun AppDriver.tapInDialog(what: String) {
    val root = dialogs((activity as FragmentActivity).supportFragmentManager).last().dialog!!.window!!.decorView
    var v: View? = all(root).first { (it is TextView && it.text.toString() == what) ||
        runCatching { it.resources.getResourceEntryName(it.id) }.getOrNull() == what }
    while (v != null && !v.isClickable) v = v.parent as? View
    v!!.performClick()
    settle()
}

/** Opens a dropdown's picker and chooses [item]. */
internal fun AppDriver.pick(dropdown: String, item: String) {
    all(find(dropdown)).first { it is EditText }.performClick()
    settle()
    tapInDialog(item)
}

/** Types the code on the OTP screen's keypad. */
internal fun AppDriver.enterOtp(code: String) {
    val keys = all(activity.findViewById(R.id.otpKeyboardView)).filterIsInstance<PinDigitView>()
    code.forEach { c -> keys.first { it.digitText == c.toString() }.performClick(); settle() }
}
