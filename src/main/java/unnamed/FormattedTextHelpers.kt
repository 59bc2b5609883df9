package unnamed

import android.content.Context
import android.content.res.Resources
import android.text.Spannable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.StringRes

/** The string resource filled with its arguments, as text for a label. */
fun Resources.getFormattedText(@StringRes id: Int, vararg args: Any?): CharSequence = getString(id, *args)

/** Makes each occurrence of [linkText] a link in the app's primary colour that calls [onClick]. */
fun Spannable.linkifyText(context: Context, linkText: String, onClick: () -> Unit): Spannable {
    if (linkText.isEmpty()) return this
    var start = indexOf(linkText)
    while (start >= 0) {
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()
        }, start, start + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        start = indexOf(linkText, start + linkText.length)
    }
    return this
}

/** The string resource filled with its arguments. */
fun Resources.getFormattedString(@StringRes id: Int, vararg args: Any?): String = getString(id, *args)

/** The strings of the given resources, in order. */
fun Resources.getStringList(@StringRes vararg ids: Int): List<String> = ids.map { getString(it) }
