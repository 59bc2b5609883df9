package unnamed

/**
 * Whether push notifications are registered with the server, and the push token last registered,
 * which LastFirebaseTokenProvider reads back.
 */
class PushStateProvider(private val secureSharedPrefs: EncryptedPreferences) {

    var isEnabled: Boolean
        get() = secureSharedPrefs.getBoolean(ENABLED_KEY, false)
        set(value) = secureSharedPrefs.putBoolean(ENABLED_KEY, value)

    fun saveToken(token: String) = secureSharedPrefs.putString(TOKEN_KEY, token)

    private companion object {
        const val ENABLED_KEY = "PUSH_NOTIFICATIONS_ENABLED"
        const val TOKEN_KEY = "RJ44TdKgSy3kbUkJ"
    }
}
