/*
 * Shows a dialog with an email button and a home button, each of which passes the tap to a host
 * callback and then dismisses. onAttach finds the host by checking the activity first and then the
 * parent fragment. Attaching fails with IllegalStateException if neither one implements
 * BrnFailedDialogListener. onViewCreated finds the host again in the same order, because
 * onDestroyView sets the reference to null each time the view is torn down.
 */
package com.jalmevex.mobile.ui.dialogs

import android.os.Bundle
import android.content.Context
import android.view.View
import unnamed.DialogApplicationRejectedBinding
import unnamed.ViewBindingDialogFragment
import unnamed.debounceClick
import unnamed.underlineText

class ApplicationRejectedDialog : ViewBindingDialogFragment<DialogApplicationRejectedBinding>(DialogApplicationRejectedBinding::inflate) {

    private var listener: BrnFailedDialogListener? = null

    /**
     * Activities and Fragments that contains this dialog must implement this listener
     */
    interface BrnFailedDialogListener {
        fun onEmailClicked()
        fun onHomeClicked()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        listener = activity as? BrnFailedDialogListener ?: parentFragment as? BrnFailedDialogListener

        // The host is called before dismiss, and the call is skipped without error if the listener
        // is null.
        emailButton.debounceClick {
            listener?.onEmailClicked()
            dismiss()
        }

        homeButton.debounceClick {
            listener?.onHomeClicked()
            dismiss()
        }

        emailButton.underlineText()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        when {
            // The activity is checked first, so when both the activity and the parent fragment
            // implement the interface, the activity receives the callbacks.
            activity is BrnFailedDialogListener -> listener = activity as BrnFailedDialogListener
            parentFragment is BrnFailedDialogListener -> listener =
                parentFragment as BrnFailedDialogListener
            else -> throw IllegalStateException("Parent must implement BrnFailedDialogListener")
        }
    }

    override fun onDestroyView() {
        // Cleared along with the view so that no host reference outlives it. onViewCreated assigns it
        // again when the view is rebuilt.
        listener = null
        super.onDestroyView()
    }
}
