package unnamed

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat

/**
 * View helpers that the UI components need and other areas share. Defined here for the UI
 * components until the shared helpers land; the fullest form of each, the other spellings on it.
 * The shared view helpers (show, hide, setVisible, the click spellings) are in ViewHelpers.kt.
 */

fun View.visibleOrGone(visible: Boolean) = setVisible(visible)

fun View.visibility(visible: Boolean) = setVisible(visible)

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
