/*
 * Holds a SecurePreferences instance that callers read and write directly.
 */
package unnamed

class SecureStore(val secureSharedPrefs: SecurePreferences)
