/*
 * Holds an EncryptedPreferences instance so it can be injected as a single dependency.
 */
package unnamed

class SecurePrefsHolder2(val secureSharedPrefs: EncryptedPreferences)
