package unnamed

/** The name the login and session code reads the stored user name by. */
typealias UserNameProvider = SecureSettings

class SecureSettings(val prefs: EncryptedPreferences) {

    val preferences get() = prefs

    fun getStoredValue(): String {
        // Reads one fixed key from the encrypted preferences store.
        return prefs.getString("Xum2j5U7LkDMz224", "")
    }

    fun getUserName() = getStoredValue()
}
