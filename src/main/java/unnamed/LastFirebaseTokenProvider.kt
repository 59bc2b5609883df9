/*
 * Reads the last saved Firebase push token string from encrypted preferences under a fixed key.
 */
package unnamed

class LastFirebaseTokenProvider(
    private val secureSharedPrefs: EncryptedPreferences
) {
    fun getLastToken(): String? {
        return secureSharedPrefs.getString("RJ44TdKgSy3kbUkJ")
    }
}
