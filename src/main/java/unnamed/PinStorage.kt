/*
 * Stores a PIN, encrypted with a Cipher the caller supplies, as Base64 in encrypted preferences.
 * Clearing it removes that entry together with the PIN_KEY keystore entry.
 */
package unnamed

import android.content.SharedPreferences
import android.util.Base64
import androidx.core.content.edit
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException

class PinStorage(
    private val secureSharedPrefs: EncryptedPreferences,
    private val sharedPreferences: SharedPreferences,
    private val fingerprintCipher: PinCipherProvider,
    hasher: MessageDigestHelper
) {

    /**
     * Does nothing unless hasPin reports a stored value.
     */
    fun clearPin() {
        if (hasPin()) {
            secureSharedPrefs.preferences.edit {
                remove("#NKG`6_T5J<Z{eHu")
            }
            fingerprintCipher.keyStoreWrapper.keyStore.deleteEntry("PIN_KEY")
        }
    }

    /**
     * Reads the plain sharedPreferences under the same key. A missing or blank value counts as no
     * PIN.
     */
    fun hasPin(): Boolean = sharedPreferences.getString("#NKG`6_T5J<Z{eHu", "").isNullOrBlank().not()

    /**
     * The cipher must already be initialised for decryption. A missing entry becomes an empty
     * string before Base64 decoding, and failures from doFinal propagate to the caller.
     */
    @Throws(BadPaddingException::class, IllegalBlockSizeException::class)
    fun decryptPin(cipher: Cipher): String {
        val secureBytes = Base64.decode(secureSharedPrefs.preferences.getString("#NKG`6_T5J<Z{eHu", null).orEmpty(), Base64.DEFAULT)
        return cipher.doFinal(secureBytes).toString(Charsets.UTF_8)
    }

    /**
     * Encodes the PIN as UTF-8 bytes, matching the UTF-8 decode in decryptPin. The cipher must
     * already be initialised for encryption.
     */
    @Throws(BadPaddingException::class, IllegalBlockSizeException::class)
    fun encryptPin(pin: String, cipher: Cipher) {
        secureSharedPrefs.preferences.edit {
            putString("#NKG`6_T5J<Z{eHu", Base64.encodeToString(cipher.doFinal(pin.toByteArray()), Base64.DEFAULT))
        }
    }
}
