/*
 * Shows a dialog that cannot be cancelled and whose one button opens the settings screen for
 * entering a new password. The dialog stays up until that screen returns RESULT_OK for this
 * dialog's request code.
 */
package com.jalmevex.mobile.ui.dialogs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.jalmevex.mobile.databinding.DialogUpdateToPasscodeBinding
import com.jalmevex.mobile.ui.dashboard.account.settings.SettingsActivity
import unnamed.ViewBindingDialogFragment
import unnamed.setOnDebouncedClickListener

class UpdateToPasscodeDialog : ViewBindingDialogFragment<DialogUpdateToPasscodeBinding>(
    DialogUpdateToPasscodeBinding::inflate
) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With cancelling turned off, neither back nor an outside tap closes the dialog, so the
        // success result in onActivityResult is the only way out.
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
        binding.proceedButton.setOnDebouncedClickListener {
            startActivityForResult(
                SettingsActivity.newIntent(
                    requireContext(),
                    "norlara://settings/enter-new-password?popTo=2131363444"
                ),
                PASSCODE_UPDATE_REQUEST_CODE
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If the result is cancelled or the request code is different, the dialog stays open and
        // the user can press proceed again.
        if (resultCode == Activity.RESULT_OK && requestCode == PASSCODE_UPDATE_REQUEST_CODE) {
            dismiss()
        }
    }

    private companion object {
        /**
         * Pairs the launch with its result in onActivityResult.
         */
        const val PASSCODE_UPDATE_REQUEST_CODE = 7364
    }
}
