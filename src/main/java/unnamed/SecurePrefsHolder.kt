/*
 * Holds the encrypted preferences so they can be passed around as one value.
 */
package unnamed

class SecurePrefsHolder(val secureSharedPrefs: EncryptedPreferences)
