/*
 * Collects a PIN on an on-screen keyboard and returns it to the calling screen. Key presses go
 * from the keyboard view to a PasscodeHandler, which fills the passcode fields and calls
 * pinEntered with the PIN. pinEntered then sets RESULT_OK with the PIN under "PIN_EXTRA" and
 * finishes.
 */
package com.jalmevex.mobile.ui.dashboard.account.settings.biometrics

import android.content.Intent
import android.os.Bundle
import com.jalmevex.mobile.databinding.DialogPasswordConfirmationBinding
import com.jalmevex.mobile.ui.base.logout.LogoutActivity
import com.jalmevex.uicomponents.pinkeyboard.PinKeyboardType
import unnamed.PasscodeFieldsHolder
import unnamed.PasscodeHandler
import unnamed.of
import unnamed.setOnDebouncedClick

class BiometricActivity : LogoutActivity<DialogPasswordConfirmationBinding>(
    DialogPasswordConfirmationBinding::inflate
) {

    override val isSessionEnabled: Boolean
        get() = true

    private val passcodeView: PasscodeFieldsHolder by of {
        PasscodeFieldsHolder(binding.passcodeFields)
    }

    private val passcodeHandler: PasscodeHandler by of {
        PasscodeHandler(passcodeView, ::pinEntered)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cancel finishes without calling setResult, so the caller gets Android's default
        // RESULT_CANCELED and no PIN.
        binding.cancelButton.setOnDebouncedClick {
            finish()
        }
        binding.passcodeKeyboardView.apply {
            setPinKeyboardListener(passcodeHandler)
            pinKeyboardType = PinKeyboardType.WITH_BACK_ONLY
        }
    }

    // Hands the entered PIN back to the caller and closes the screen.
    private fun pinEntered(pin: String) = setResult(RESULT_OK, Intent().apply { putExtra("PIN_EXTRA", pin) }).run {
        finish()
    }
}
