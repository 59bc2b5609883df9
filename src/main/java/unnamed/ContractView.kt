/*
 * View callbacks for fingerprint setup, the biometric prompt, errors and getting a
 * UsernameProvider.
 */
package unnamed

interface ContractView {

    fun onViewReady()

    fun onFingerprintSetupFinished()

    fun showBiometricPrompt()

    fun getRouter(): UsernameProvider

    fun showError()
}
