package unnamed

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService

/**
 * View helpers that the UI components need and other areas share. Defined here for the UI
 * components until the shared helpers land; the fullest form of each, the other spellings on it.
 */

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() = hide()

fun View.visible(): View = apply { show() }

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.visibleOrGone(visible: Boolean) = setVisible(visible)

fun View.visibility(visible: Boolean) = setVisible(visible)

fun View.onClick(action: () -> Unit) = setOnClickListener { action() }

/** Runs the action on a tap, and drops the taps that follow it within half a second. */
fun View.onDebouncedClick(action: () -> Unit) {
    var lastClick: Long? = null
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClick.let { it == null || now - it >= 500 }) {
            lastClick = now
            action()
        }
    }
}

fun View.setDebouncedClick(action: () -> Unit) = onDebouncedClick(action)

fun View.setOnClickAction(action: () -> Unit) = onDebouncedClick(action)

fun View.setThrottledClickListener(action: () -> Unit) = onDebouncedClick(action)

fun View.showKeyboard() {
    requestFocus()
    context.getSystemService<InputMethodManager>()?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun Context.dimension(dimenRes: Int): Float = resources.getDimension(dimenRes)

fun Context.getColorCompat(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/** Logs errors and messages. */
object lx8 {
    @JvmStatic
    fun a(message: String) {
        android.util.Log.d("App", message)
    }

    @JvmStatic
    fun b(throwable: Throwable?) {
        android.util.Log.e("App", throwable?.message, throwable)
    }
}
