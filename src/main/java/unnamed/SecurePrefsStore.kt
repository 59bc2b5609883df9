/*
 * Reads a stored number, and reads or writes a UUID string, in encrypted preferences under fixed
 * keys.
 */
package unnamed

class SecurePrefsStore(val secureSharedPrefs: EncryptedPreferences) {

    fun getStoredValue(): Long {
        // Returns -1 when nothing is stored under the key.
        return secureSharedPrefs.getLong(KEY, -1)
    }

    fun getUuid(): String {
        return secureSharedPrefs.getString(UUID_KEY, "")
    }

    fun setUuid(uuid: String) {
        secureSharedPrefs.putString(UUID_KEY, uuid)
    }

    companion object {
        private const val KEY = "y7TwLpB3tXV3JX5h"
        private const val UUID_KEY = "9h4dRQSe3hJKBLZ9"
    }
}
