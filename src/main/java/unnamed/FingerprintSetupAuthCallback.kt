/*
 * Handles the outcome of the fingerprint prompt for the setup fragment: an error is only logged, a
 * rejected finger shows a snackbar, and a success passes the cipher to the presenter.
 */
package unnamed

import androidx.biometric.BiometricPrompt
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.createaccount.fingerprint.FingerprintSetupFragment

class FingerprintSetupAuthCallback(
    private val fragment: FingerprintSetupFragment
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        DebugLog.log("Biometric validation error: $errString")
    }

    override fun onAuthenticationFailed() {
        fragment.showSnackbar(fragment.getString(R.string.fingerprint_prompt_finger_not_recognized))
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        // A success without a crypto object or cipher does nothing, and the secret passed on is
        // null when the activity or the extra is missing.
        result.cryptoObject?.cipher?.run {
            fragment.presenter.onAuthSuccess(this, fragment.activity?.intent?.extras?.getString("EXTRA_SECRET"))
        }
    }
}
