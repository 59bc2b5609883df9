package unnamed

import android.content.Context
import android.content.res.TypedArray
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat

/** Helpers that only the UI components use. */

fun TypedArray.getStringAttr(index: Int): String = getString(index).orEmpty()

fun TypedArray.getStringOrDefault(index: Int): String = getStringAttr(index)

fun TypedArray.getBooleanAttr(index: Int, default: Boolean = false): Boolean = getBoolean(index, default)

fun TypedArray.getBooleanOrDefault(index: Int): Boolean = getBooleanAttr(index)

fun Context.getCompatColor(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

fun Context.resolveColor(colorRes: Int): Int = getCompatColor(colorRes)

fun Context.getDimension(dimenRes: Int): Float = resources.getDimension(dimenRes)

fun Context.dimen(dimenRes: Int): Float = getDimension(dimenRes)

fun dimenToPx(context: Context, dimenRes: Int): Float = context.getDimension(dimenRes)

/** Keeps the only digits and a leading "+": "+63 917-123 4567" gives "+639171234567". */
fun String?.normalizePhoneNumber(): String? = this?.filterIndexed { i, c -> c.isDigit() || (i == 0 && c == '+') }

fun Button.setActive(active: Boolean) {
    isEnabled = active
}

/** Makes the view take taps and focus as a button does. */
fun View.setUpButton() {
    isClickable = true
    isFocusable = true
}

/** Keeps a second button of the same row from taking a tap while the first one is pressed. */
fun blockDoubleClicks(view: View) {
    (view.parent as? ViewGroup)?.isMotionEventSplittingEnabled = false
}
