/*
 * Shows a confirmation dialog for cancelling a direct debit. Decline only closes it, while accept
 * calls the host's onAccept and then closes. The host is resolved in onAttach, which runs before
 * onViewCreated wires the buttons.
 */
package com.jalmevex.mobile.ui.swiftpay.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.jalmevex.mobile.databinding.DialogDirectDebitCancelBinding
import unnamed.ViewBindingDialogFragment
import unnamed.onClick

class CancelDirectDebitDialog :
    ViewBindingDialogFragment<DialogDirectDebitCancelBinding>(DialogDirectDebitCancelBinding::inflate) {

    private var listener: CancelDirectDebitDialogListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.declineButton.onClick {
            dismiss()
        }

        binding.acceptButton.onClick {
            // The listener is non-null here once onAttach has returned, since onAttach throws
            // rather than leave it unset.
            listener?.onAccept()
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked before the parent fragment; a host implementing neither makes
        // attachment throw IllegalStateException.
        listener = when {
            activity is CancelDirectDebitDialogListener -> activity as CancelDirectDebitDialogListener
            parentFragment is CancelDirectDebitDialogListener -> parentFragment as CancelDirectDebitDialogListener
            else -> error("Parent must implement CancelDirectDebitDialogListener")

        }
    }

    interface CancelDirectDebitDialogListener {

        fun onAccept()
    }
}
