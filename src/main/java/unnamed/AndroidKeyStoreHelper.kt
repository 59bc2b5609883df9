/*
 * Opens the platform Android keystore when the helper is built, then creates AES keys inside it
 * under a caller-chosen alias and reads them back by that alias. createAesKey must have run for an
 * alias before getKey can return anything but null for it.
 */
package unnamed

import android.annotation.TargetApi
import android.app.Application
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

class AndroidKeyStoreHelper(
    private val application: Application
) {
    val keyStore: KeyStore

    init {
        keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER).apply {
            // The AndroidKeyStore has to be loaded before use; it takes no stream or password,
            // hence null.
            load(null)
        }
    }

    /**
     * KeyGenParameterSpec needs API 23, and this annotation only quiets lint, so callers must
     * check the version themselves.
     */
    @TargetApi(Build.VERSION_CODES.M)
    fun createAesKey(keystoreAlias: String, userAuthRequiredInterval: Boolean): SecretKey {
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES,
                KEYSTORE_PROVIDER)
        val purposes = KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        keyGenerator.init(KeyGenParameterSpec.Builder(keystoreAlias, purposes)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .setUserAuthenticationRequired(userAuthRequiredInterval)
                .build())
        // The generated key is kept in the keystore under the alias, which is what later lets
        // getKey find it.
        return keyGenerator.generateKey()
    }

    fun getKey(alias: String): SecretKey? {
        return keyStore.getKey(alias, null) as SecretKey?
    }

    companion object {

        private val KEYSTORE_PROVIDER = "AndroidKeyStore"
    }
}
