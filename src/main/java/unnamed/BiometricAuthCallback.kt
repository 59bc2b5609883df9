/*
 * Routes BiometricPrompt results to the settings screen. An error passes its code to the
 * presenter's showAttempts and writes the message to the debug log. A finger that is not
 * recognised shows a snackbar. Success hands the prompt's cipher to the presenter.
 */
package unnamed

import androidx.biometric.BiometricPrompt

import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.dashboard.account.settings.SettingsFragment

class BiometricAuthCallback(private val fragment: SettingsFragment) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        with(fragment) {
            presenter.showAttempts(errorCode)
        }
        DebugLog.log("Biometric validation error: $errString")
    }

    override fun onAuthenticationFailed() {
        fragment.showSnackbar(fragment.getString(R.string.fingerprint_prompt_finger_not_recognized))
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        // A success without a crypto object, or without a cipher, does nothing.
        result.cryptoObject?.run {
            cipher?.let {
                with(fragment) {
                    presenter.setCipher(it)
                }
            }
        }
    }
}
