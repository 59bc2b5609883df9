/*
 * Shows a dialog after a username change that cannot be cancelled. Its one button tells a host
 * listener and then closes the dialog. onAttach resolves the listener from the host activity first
 * and then from the parent fragment, and throws if neither implements it. The click handler is
 * wired later, in onViewCreated, so the listener is always set before any click can reach it.
 */
package com.jalmevex.mobile.ui.dashboard.account.settings.passwordchange.usernamechange.success

import android.content.Context
import android.os.Bundle
import android.view.View
import unnamed.DialogChangeUsernameSuccessDialogBinding
import unnamed.ViewBindingDialogFragment
import unnamed.setDebouncedClickListener

class ChangeUsernameSuccessDialog : ViewBindingDialogFragment<DialogChangeUsernameSuccessDialogBinding>(
    DialogChangeUsernameSuccessDialogBinding::inflate,
) {

    private lateinit var changeUsernameSuccessDialogListener: ChangeUsernameSuccessDialogListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.loginButton.setDebouncedClickListener {
            // The listener is called before dismiss(), while the dialog is still attached to its
            // host.
            changeUsernameSuccessDialogListener.onLoginButtonClicked()
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // With this off, back presses and outside touches cannot close the dialog, so the login
        // button is the only way to dismiss it.
        isCancelable = false

        // The activity is checked first, so if both the activity and the parent fragment implement
        // the interface, the activity wins.
        changeUsernameSuccessDialogListener = when {
            activity is ChangeUsernameSuccessDialogListener -> {
                activity as ChangeUsernameSuccessDialogListener
            }
            parentFragment is ChangeUsernameSuccessDialogListener -> {
                parentFragment as ChangeUsernameSuccessDialogListener
            }
            else -> {
                // error() throws IllegalStateException, so attaching the dialog to a host without
                // the listener fails at once.
                error("Parent must implement VerifyAccountSuccessDialogListener")
            }
        }
    }

    interface ChangeUsernameSuccessDialogListener {

        fun onLoginButtonClicked()
    }
}
