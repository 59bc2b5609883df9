/*
 * Shows a dialog that can't be cancelled; its proceed button opens SettingsActivity with
 * EXPIRED_PASSWORD_EXTRA set and a deep link attached, and waits for a result. The dialog
 * dismisses itself only when that activity returns RESULT_OK for SETTINGS_REQUEST_CODE. Any other
 * result leaves it showing, so the button can be tapped again.
 */
package com.jalmevex.mobile.ui.dialogs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.jalmevex.mobile.ui.dashboard.account.settings.SettingsActivity
import unnamed.DialogSecretExpiredBinding
import unnamed.ViewBindingDialogFragment
import unnamed.addDeepLink
import unnamed.debounceClick

class SecretExpiredDialog : ViewBindingDialogFragment<DialogSecretExpiredBinding>(DialogSecretExpiredBinding::inflate) {

    companion object {
        private const val SETTINGS_REQUEST_CODE = 7364
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        // Blocks both the back key and taps outside the dialog, so a successful settings result is
        // the only way it closes.
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)

        proceedButton.debounceClick {
            val settingsPageRoute = Intent(context, SettingsActivity::class.java)
            settingsPageRoute.putExtra("EXPIRED_PASSWORD_EXTRA", true)
            settingsPageRoute.addDeepLink("norlara://settings/enter-new-password")

            startActivityForResult(settingsPageRoute, SETTINGS_REQUEST_CODE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Any other request code is ignored, even when the result is RESULT_OK.
            when (requestCode) {
                SETTINGS_REQUEST_CODE -> dismiss()
            }
        }
    }
}
