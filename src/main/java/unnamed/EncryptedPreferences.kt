/*
 * Wraps SharedPreferences so that booleans, longs and strings are stored as encrypted strings and
 * read back by decrypting and parsing them. Writes use apply, so they are committed
 * asynchronously. When a key is missing, the plain default text is passed to decrypt, and any
 * exception from decrypt or parsing makes the getter return its default.
 */
package unnamed

import android.content.SharedPreferences

class EncryptedPreferences(
    private val sharedPreferences: SharedPreferences,
    private val crypto: EncryptedSharedPrefs
) {

    val preferences: SharedPreferences get() = sharedPreferences

    fun putBoolean(key: String, value: Boolean) {
        with(sharedPreferences.edit()) {
            putString(key, crypto.encrypt(value.toString()))
            apply()
        }
    }

    /**
     * toBoolean never throws, so a decrypted value other than "true" (ignoring case) reads as
     * false rather than as the default.
     */
    fun getBoolean(key: String, default: Boolean): Boolean =
        try {
            crypto.decrypt(sharedPreferences.getString(key, default.toString())
                ?: default.toString()).toBoolean()
        } catch (exception: Exception) {
            default
        }

    fun putLong(key: String, value: Long) {
        with(sharedPreferences.edit()) {
            putString(key, crypto.encrypt(value.toString()))
            apply()
        }
    }

    fun getLong(key: String, default: Long): Long =
        try {
            crypto.decrypt(sharedPreferences.getString(key, default.toString())
                ?: default.toString()).toLong()
        } catch (exception: Exception) {
            default
        }

    fun putString(key: String, value: String?) {
        with(sharedPreferences.edit()) {
            // A null value is stored as an encrypted empty string, so a later getString returns ""
            // rather than the caller's default.
            putString(key, crypto.encrypt(value ?: ""))
            apply()
        }
    }

    fun getString(key: String, default: String = ""): String =
        try {
            crypto.decrypt(sharedPreferences.getString(key, default)
                ?: default)
        } catch (exception: Exception) {
            default
        }

}
