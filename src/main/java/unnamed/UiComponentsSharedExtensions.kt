package unnamed

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat

/**
 * Helpers that the UI components need and other areas share, on top of the view helpers in
 * ViewHelpers.kt.
 */

fun View.visibleOrGone(visible: Boolean) = setVisible(visible)

fun View.visibility(visible: Boolean) = setVisible(visible)

fun Context.dimension(dimenRes: Int): Float = resources.getDimension(dimenRes)

fun Context.getColorCompat(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)
