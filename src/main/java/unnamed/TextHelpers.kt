package unnamed

import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * String and span helpers under the spellings that the screens call them by.
 */

/** The string [id] filled with [args], read as HTML so that its links and bold parts show. */
fun Resources.getFormattedText(id: Int, vararg args: Any?): Spanned =
    HtmlCompat.fromHtml(getString(id, *args), HtmlCompat.FROM_HTML_MODE_LEGACY)
fun Resources.getFormattedString(id: Int, vararg args: Any?) = getFormattedText(id, *args)
fun Resources.formatString(id: Int, vararg args: Any?) = getFormattedText(id, *args)
fun Resources.getStringWithArgs(id: Int, vararg args: Any?) = getFormattedText(id, *args)
@JvmName("getFormattedTextOf") fun getFormattedText(resources: Resources, id: Int, vararg args: Any?) = resources.getFormattedText(id, *args)

/** The strings [ids], in order. */
fun Resources.getStrings(vararg ids: Int): List<String> = ids.map { getString(it) }
fun Resources.getStringList(vararg ids: Int) = getStrings(*ids)
@JvmName("getStringsOf") fun getStrings(resources: Resources, vararg ids: Int) = resources.getStrings(*ids)

/** A bullet point's leading margin, as the reminder and disclaimer lists name it. */
typealias BulletPointSpan = BulletSpan

/** Ends the bullet item [index] of [count] with a line break, except the last one. */
fun SpannableStringBuilder.applyBulletSpan(index: Int, count: Int): SpannableStringBuilder =
    if (index < count - 1) append("\n") else this

/** The text without leading and trailing blanks. */
fun String.trimmed() = trim()
