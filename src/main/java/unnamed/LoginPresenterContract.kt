/*
 * Maps each BiometricAuthView callback onto one presenter entry point through default methods. An
 * implementer therefore writes only the abstract entry points listed first.
 */
package unnamed

import javax.crypto.Cipher

/**
 * The login presenter's entry points. LoginFragment calls them under the BiometricAuthView names,
 * each of which hands on to the one that does its work.
 */
interface LoginPresenterContract : BiometricAuthView {
    fun onViewCreated()
    fun onRegisterClicked()
    fun onFingerprintAuthenticated(cipher: Cipher)
    fun onRetryLogin()
    fun onSwitchAccountClicked()
    fun providePasscodeHandler(): PasscodeHandler
    fun onFingerprintRemoved()
    fun onOtpResult(otpResult: OtpResult)
    fun onDestroy()
    fun onPasswordSubmitted(password: String)
    fun onBackPressed()
    fun onPasswordChanged(password: String)
    fun onFingerprintCancelled()
    fun verifyErrorDialogRetryClicked()
    fun onForgotSecretClicked()

    /**
     * Each override is a one-line forward, and the view-side name often differs from the entry
     * point it runs. For example, hideLoading runs onFingerprintCancelled, so trace calls through
     * this table rather than by name.
     */
    override fun showLoading() = onViewCreated()
    override fun onAuthCancelled() = onRegisterClicked()
    override fun onCipherReady(cipher: Cipher) = onFingerprintAuthenticated(cipher)
    override fun navigateToHome() = onRetryLogin()
    override fun showRetry() = onSwitchAccountClicked()
    override fun getAuthCallback() = providePasscodeHandler()
    override fun showSetupPrompt() = onFingerprintRemoved()
    override fun dismissPrompt() = onDestroy()
    /**
     * The message given to showWarning and showErrorMessage arrives as the password argument of
     * onPasswordSubmitted and onPasswordChanged.
     */
    override fun showWarning(message: String) = onPasswordSubmitted(message)
    override fun showCancelled() = onBackPressed()
    override fun showErrorMessage(message: String) = onPasswordChanged(message)
    override fun hideLoading() = onFingerprintCancelled()
    override fun showPrompt() = verifyErrorDialogRetryClicked()
    override fun onAuthFailed() = onForgotSecretClicked()
    override fun onOtpSuccess(otpResult: OtpResult) = onOtpResult(otpResult)
}
