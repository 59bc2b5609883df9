package unnamed

/**
 * Whether push notifications are on for this device (on until the user or a failed registration
 * turns them off), and the token that they were last registered with.
 */
class PushStateProvider(private val securePrefs: EncryptedPreferences) {
    var isEnabled: Boolean
        get() = securePrefs.getBoolean(KEY_ENABLED, true)
        set(value) = securePrefs.putBoolean(KEY_ENABLED, value)

    /** Keeps [token] where LastFirebaseTokenProvider reads the last registered token. */
    fun saveToken(token: String) = securePrefs.putString("RJ44TdKgSy3kbUkJ", token)

    private companion object {
        const val KEY_ENABLED = "PUSH_NOTIFICATIONS_ENABLED"
    }
}
