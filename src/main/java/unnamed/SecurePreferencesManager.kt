package unnamed

/**
 * Both methods use the same key, and an unset value reads as enabled.
 */
class SecurePreferencesManager(val secureSharedPrefs: EncryptedPreferences) {
    fun isEnabled(): Boolean {
        return secureSharedPrefs.getBoolean("quNJ7AtQkR4ZbmXD", true)
    }

    fun setEnabled(enabled: Boolean) {
        secureSharedPrefs.putBoolean("quNJ7AtQkR4ZbmXD", enabled)
    }
}
