/*
 * Wraps a SecurePrefsHolder in a private property and declares no members of its own.
 */
package unnamed

internal class SecureSharedPrefsHolder(private val secureSharedPrefs: SecurePrefsHolder)
