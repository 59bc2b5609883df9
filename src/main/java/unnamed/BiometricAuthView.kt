/*
 * Declares what a biometric sign-in screen must do: show setup and auth prompts, loading, error
 * and warning states, take a ready cipher, and hand back a passcode callback.
 */
package unnamed

import javax.crypto.Cipher

interface BiometricAuthView : BaseListener {
  fun showSetupPrompt()
  fun showLoading()
  fun hideLoading()
  fun showPrompt()
  fun showErrorMessage(message: String)
  fun onAuthFailed()
  fun onAuthCancelled()
  fun showRetry()
  fun showCancelled()
  fun onCipherReady(cipher: Cipher)
  fun dismissPrompt()
  fun navigateToHome()
  fun getAuthCallback(): PasscodeHandler
  fun showWarning(message: String)
}
