/*
 * Removes the stored token's key from the encrypted preferences, committing via apply.
 */
package unnamed

class TokenStore(val secureSharedPrefs: EncryptedPreferences) {

  fun clearToken() {
    val editor = secureSharedPrefs.preferences.edit()
    editor.remove("hKhfX2Awi2bL4ZMF")
    editor.apply()
  }
}
