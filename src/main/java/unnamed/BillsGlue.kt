/*
 * Adds trimmed() to String, which returns the text without leading and trailing whitespace.
 */
package unnamed

fun String.trimmed() = trim()
