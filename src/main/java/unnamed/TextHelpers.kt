package unnamed

import android.content.res.Resources

/**
 * String helpers under the spellings that the screens call them by.
 */

/** The string [id] filled with [args]. */
fun Resources.formatString(id: Int, vararg args: Any?) = getFormattedText(id, *args)
fun Resources.getStringWithArgs(id: Int, vararg args: Any?) = getFormattedText(id, *args)
@JvmName("getFormattedTextOf") fun getFormattedText(resources: Resources, id: Int, vararg args: Any?) = resources.getFormattedText(id, *args)

/** The strings [ids], in order. */
fun Resources.getStrings(vararg ids: Int): List<String> = getStringList(*ids)

/** Null for a null or blank text. */
fun String?.toNullIfBlank(): String? = this?.takeIf { it.isNotBlank() }
fun String?.nullIfBlank() = toNullIfBlank()
