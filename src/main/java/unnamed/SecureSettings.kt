package unnamed

class SecureSettings(private val prefs: EncryptedPreferences) {

    fun getStoredValue(): String {
        // Reads one fixed key from the encrypted preferences store.
        return prefs.getString("Xum2j5U7LkDMz224", "")
    }
}
