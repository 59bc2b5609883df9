/*
 * Wraps an EncryptedPreferences instance for passing to dependents.
 */
package unnamed

class SecurePrefsHolder6(val secureSharedPrefs: EncryptedPreferences)
