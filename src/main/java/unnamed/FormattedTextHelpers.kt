package unnamed

import android.content.Context
import android.content.res.Resources
import android.text.Spannable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.StringRes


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


/** Separates the bulleted item at [index] from the next one with a blank line; the last item gets none. */
fun setBulletSpacing(text: android.text.SpannableStringBuilder, index: Int, count: Int) {
    if (index < count - 1) text.append("\n\n")
}

/** Opens [url] when [linkText] is tapped, and shows that text in [color]; with no match the whole text is the link. */
fun Spannable.setClickableUrl(url: String, color: Int, linkText: String) {
    val start = indexOf(linkText).takeIf { it >= 0 } ?: 0
    val end = if (indexOf(linkText) >= 0) start + linkText.length else length
    setSpan(android.text.style.URLSpan(url), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    setSpan(android.text.style.ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
