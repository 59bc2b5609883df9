/*
 * Encrypts and decrypts strings with an AES key kept under one fixed alias by
 * AndroidKeyStoreHelper. encrypt creates the key on first use and returns the Base64 IV, a "]"
 * separator and the Base64 cipher text. decrypt splits that text on the separator and reverses the
 * steps. Decrypting before anything has been encrypted throws SecurityException, because only
 * encrypt creates the key.
 */
package unnamed

import android.content.SharedPreferences
import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

class EncryptedSharedPrefs(
    private val sharedPreferences: SharedPreferences,
    private val keyStoreWrapper: AndroidKeyStoreHelper
) {

    fun decrypt(data: String): String {
        val key = keyStoreWrapper.getKey(masterKeyAlias)
            ?: throw SecurityException("Unable to decrypt: No keys found")
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        val encryptedData = data.split("]")
        // Throws unless the input splits into exactly two parts, which means exactly one
        // separator.
        if (encryptedData.size != 2) {
            throw IllegalArgumentException("Passed data is incorrect. There was no IV specified with it.")
        }
        val iv: ByteArray = Base64.decode(encryptedData[0], Base64.DEFAULT)
        val cipherText: ByteArray = Base64.decode(encryptedData[1], Base64.DEFAULT)
        cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv))
        val plainText = cipher.doFinal(cipherText)
        return String(plainText)
    }

    fun encrypt(data: String): String {
        val key = keyStoreWrapper.getKey(masterKeyAlias) ?: run {
            keyStoreWrapper.createAesKey(masterKeyAlias, false)
            keyStoreWrapper.getKey(masterKeyAlias)!!
        }
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        // The cipher makes this IV at init, and it must be stored with the text because decrypt
        // needs the same IV.
        val iv = cipher.iv
        val ivAsString = Base64.encodeToString(iv, Base64.DEFAULT) + "]"
        val encodedData = data.toByteArray()
        val cipherText = cipher.doFinal(encodedData)
        return ivAsString + Base64.encodeToString(cipherText, Base64.DEFAULT)
    }

    companion object {
        private const val masterKeyAlias = "MASTER_KEY"
    }
}
