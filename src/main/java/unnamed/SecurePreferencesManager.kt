package unnamed

/** The name the push settings and the push token manager read this store by. */
typealias PushStateProvider = SecurePreferencesManager

/**
 * Both accessors use the same key, and an unset value reads as enabled.
 */
class SecurePreferencesManager(val secureSharedPrefs: EncryptedPreferences) {
    var isEnabled: Boolean
        get() {
            return secureSharedPrefs.getBoolean("quNJ7AtQkR4ZbmXD", true)
        }
        set(enabled) {
            secureSharedPrefs.putBoolean("quNJ7AtQkR4ZbmXD", enabled)
        }

    /** Keeps the push token last registered, which LastFirebaseTokenProvider reads back. */
    fun saveToken(token: String) = secureSharedPrefs.putString("RJ44TdKgSy3kbUkJ", token)
}
