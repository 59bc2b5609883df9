/*
 * Receives biometric outcomes; onAuthSuccess is a default alias that forwards the cipher and value
 * to onAuthSucceeded.
 */
package unnamed

import javax.crypto.Cipher

interface BiometricCallback {
    fun onAuthCancelled()
    fun onAuthFailed()
    fun onAuthSucceeded(cipher: Cipher, value: String?)
    fun onAuthReset()

    fun onAuthSuccess(cipher: Cipher, value: String?) = onAuthSucceeded(cipher, value)
}
