/*
 * Holds one EncryptedPreferences instance, exposed as securePrefs.
 */
package unnamed

class SecurePrefsHolder5(val securePrefs: EncryptedPreferences)
