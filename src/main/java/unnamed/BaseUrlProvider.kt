package unnamed

/**
 * Wraps the encrypted preferences so they can be injected as one value.
 */
class BaseUrlProvider(
        val secureSharedPrefs: EncryptedPreferences
)
