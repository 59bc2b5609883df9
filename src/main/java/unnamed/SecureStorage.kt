/*
 * Reads one fixed-key string from the encrypted preferences it wraps.
 */
package unnamed

class SecureStorage(val secureSharedPrefs: EncryptedPreferences) {

    fun getSecureValue() = secureSharedPrefs.getString("yafq4QPOfC")
}
