package unnamed

class SecureSettings(val prefs: EncryptedPreferences) {

    fun getStoredValue(): String {
        // Reads one fixed key from the encrypted preferences store.
        return prefs.getString("Xum2j5U7LkDMz224", "")
    }
}
