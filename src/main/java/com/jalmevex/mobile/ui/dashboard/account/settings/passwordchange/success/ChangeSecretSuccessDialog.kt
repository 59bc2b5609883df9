/*
 * Shows a success dialog that can't be dismissed. Its single button ends the hosting activity with
 * RESULT_OK and, unless that activity was started for an expired password, opens the login screen
 * in refresh mode.
 */
package com.jalmevex.mobile.ui.dashboard.account.settings.passwordchange.success

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.jalmevex.mobile.databinding.DialogChangePasscodeSuccessDialogBinding
import com.jalmevex.mobile.ui.login.LoginActivity
import com.jalmevex.mobile.ui.login.LoginMode
import unnamed.ViewBindingDialogFragment
import unnamed.setSafeOnClickListener

internal class ChangeSecretSuccessDialog :
    ViewBindingDialogFragment<DialogChangePasscodeSuccessDialogBinding>(
        DialogChangePasscodeSuccessDialogBinding::inflate
    ) {

    companion object {
        private const val defaultResult = Activity.RESULT_OK
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only the button can close the dialog, so back presses and outside taps are ignored.
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)

        binding.loginButton.setSafeOnClickListener {
            activity?.setResult(defaultResult)
            activity?.finish()

            // A null intent starts nothing, but a missing extra reads as false and still opens the
            // login screen.
            activity?.intent?.let {
                if (it.getBooleanExtra("EXPIRED_PASSWORD_EXTRA", false)) {
                    // Don't return to login when the password had expired
                } else {
                    startActivity(
                        LoginActivity.createIntent(
                            requireContext(),
                            LoginMode.REFRESH_LOGIN
                        )
                    )
                }
            }
        }
    }
}
