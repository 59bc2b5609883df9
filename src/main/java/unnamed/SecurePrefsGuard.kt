/*
 * Takes EncryptedPreferences at construction and declares no members of its own.
 */
package unnamed

class SecurePrefsGuard(
    secureSharedPrefs: EncryptedPreferences
)
