/*
 * Encrypts UTF-8 text with an RSA public key supplied as Base64 X.509 text, and returns the
 * ciphertext as Base64 text. The key factory and cipher are injected once and kept in fields. Each
 * encrypt call decodes the key, re-initialises that shared cipher, and runs it once.
 */
package com.jalmevex.mobile.tools

import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import org.koin.core.KoinComponent
import unnamed.getKoin
import unnamed.inject
import unnamed.parametersOf

class Encryptor : KoinComponent {

    private val keyFactory: KeyFactory by inject(parameters = { parametersOf("RSA") })

    private val cipher: Cipher by inject(parameters = { parametersOf("RSA/ECB/PKCS1Padding") })

    fun encrypt(text: String, publicKeyString: String): String {

        val pubKeySpec =
            getKoin().get<X509EncodedKeySpec>(
                parameters = {
                    parametersOf(
                        android.util.Base64.decode(
                            publicKeyString.toByteArray(
                                Charsets.UTF_8
                            ), android.util.Base64.NO_WRAP
                        )
                    )
                }
            )

        // Initialising must come before doFinal. PKCS1 padding caps input at key bytes minus 11,
        // for example 245 bytes for a 2048-bit key.
        cipher.init(Cipher.ENCRYPT_MODE, keyFactory.generatePublic(pubKeySpec))

        return String(
            android.util.Base64.encode(
                cipher.doFinal(text.toByteArray(Charsets.UTF_8)), android.util.Base64.NO_WRAP
            ), Charsets.UTF_8
        )
    }

    companion object
}
