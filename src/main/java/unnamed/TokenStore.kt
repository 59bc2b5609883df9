package unnamed

class TokenStore(private val secureSharedPrefs: EncryptedPreferences) {

  /**
   * apply() writes the removal asynchronously, and the key then reads as absent.
   */
  fun clearToken() {
    val editor = secureSharedPrefs.preferences.edit()
    editor.remove("hKnmY6Rew2jN4JBG")
    editor.apply()
  }
}
