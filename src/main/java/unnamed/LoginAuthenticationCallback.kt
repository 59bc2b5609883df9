package unnamed

import androidx.biometric.BiometricPrompt
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.login.LoginFragment

/** The login screen's fingerprint prompt: a recognised finger hands its cipher to the presenter. */
class LoginAuthenticationCallback(
    private val fragment: LoginFragment
) : BiometricPrompt.AuthenticationCallback() {

    // Closing or cancelling the prompt goes back to the passcode keypad.
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        DebugLog.log("Biometric validation error: $errString")
        fragment.presenter.hideLoading()
    }

    override fun onAuthenticationFailed() {
        fragment.showSnackbar(fragment.getString(R.string.fingerprint_prompt_finger_not_recognized))
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        result.cryptoObject?.cipher?.let { fragment.presenter.onCipherReady(it) }
    }
}
