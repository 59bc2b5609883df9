/*
 * View contract for secret entry: messages, secret type, PIN setup, the biometric prompt, cancel
 * and success.
 */
package unnamed

import com.jalmevex.mobile.domain.common.auth.SecretType

interface SecretEntryView {
    fun showMessage(message: String?)
    fun showSecretType(secretType: SecretType)
    fun showPinSetup()
    fun showBiometricPrompt()
    fun onPinCancelled()
    fun onPinSuccess()
}
