/*
 * Builds AES/CBC ciphers for the PIN key held by the key store wrapper. The encrypt side saves its
 * IV as Base64 in the encrypted preferences, and the decrypt side reads that saved IV back.
 * createEncryptCipher therefore has to run first.
 */
package unnamed

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

class PinCipherProvider(
        val keyStoreWrapper: AndroidKeyStoreHelper,
        private var secureSharedPrefs: EncryptedPreferences
) {

    /**
     * Throws SecurityException when no PIN key exists yet.
     */
    fun createDecryptCipher(): Cipher {
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        val key = keyStoreWrapper.getKey("PIN_KEY") ?: throw SecurityException("Unable to decrypt: No keys found")
        val ivBytes = Base64.decode(secureSharedPrefs.getString("dPE3v5mg-L^#F`<T"), Base64.DEFAULT)
        cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(ivBytes))
        return cipher
    }

    fun createEncryptCipher(): Cipher {
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")

        // Creates the key on first use and then reads it back; the cast throws if the key still
        // cannot be found.
        val key = keyStoreWrapper.getKey("PIN_KEY") ?: run {
            keyStoreWrapper.createAesKey("PIN_KEY", true)
            keyStoreWrapper.getKey("PIN_KEY") as SecretKey
        }
        cipher.init(Cipher.ENCRYPT_MODE, key)
        // init without parameters picks a new IV for each encrypt cipher, and saving it replaces
        // the earlier one. Only data from the latest encryption matches the IV that the decrypt
        // cipher reads.
        secureSharedPrefs.putString("dPE3v5mg-L^#F`<T", Base64.encodeToString(cipher.iv, Base64.DEFAULT))
        return cipher
    }
}
