/*
 * Handles biometric prompt outcomes for the login fragment: errors are only logged, an
 * unrecognized finger shows a snackbar, and success hands the cipher to the fragment's biometric
 * view.
 */
package unnamed

import androidx.biometric.BiometricPrompt
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.login.LoginFragment

class BiometricAuthCallback3(
        val fragment: LoginFragment
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        AppLogger.log("Biometric validation error: $errString")
    }

    override fun onAuthenticationFailed() {
        fragment.showSnackbar(fragment.getString(R.string.fingerprint_prompt_finger_not_recognized))
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        // If the result has no crypto object or no cipher, nothing is called.
        result.cryptoObject?.cipher?.let(fragment.biometricAuthView::onCipherReady)
    }

}
