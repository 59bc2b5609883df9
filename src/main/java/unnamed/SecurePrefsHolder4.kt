package unnamed

/**
 * Wraps the encrypted preferences so they can be injected as one value.
 */
class SecurePrefsHolder4(
        val secureSharedPrefs: EncryptedPreferences
)
