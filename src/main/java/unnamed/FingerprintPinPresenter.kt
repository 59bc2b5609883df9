/*
 * Handles biometric prompt results: on success the PIN, taken from password or else from the
 * router's saved "PASSWORD" entry, is encrypted with the given Cipher, and any failure in that
 * step falls back to onViewReady; a failed attempt clears the stored PIN.
 */
package unnamed

import javax.crypto.Cipher

class FingerprintPinPresenter(
        private val view: ContractView,
        private val fingerprintPinProvider: PinStorage
) : BiometricCallback {

    override fun onAuthCancelled() {
        view.showError()
    }

    override fun onAuthFailed() {
        fingerprintPinProvider.clearPin()
        view.onFingerprintSetupFinished()
    }

    override fun onAuthSucceeded(cipher: Cipher, password: String?) {
        runCatching {
            val pin = password ?: view.getRouter().state.get<String>("PASSWORD")!!
            fingerprintPinProvider.encryptPin(pin, cipher)
            view.onFingerprintSetupFinished()
        }
                .getOrElse { view.onViewReady() }
    }

    override fun onAuthReset() {
        view.showBiometricPrompt()
    }
}
