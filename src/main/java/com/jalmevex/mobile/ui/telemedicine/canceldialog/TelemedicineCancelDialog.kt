/*
 * Shows a two-button confirmation dialog: accepting notifies a listener and then dismisses, while
 * declining only dismisses. onAttach resolves the listener from the host before any click can
 * happen, and attaching fails outright if no host implements the interface.
 */
package com.jalmevex.mobile.ui.telemedicine.canceldialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.jalmevex.mobile.databinding.DialogTelemedicineCancelBinding
import unnamed.ViewBindingDialogFragment
import unnamed.setClickListener

class TelemedicineCancelDialog :
    ViewBindingDialogFragment<DialogTelemedicineCancelBinding>(
        DialogTelemedicineCancelBinding::inflate
    ) {

    interface TelemedicineCancelDialogListener {
        fun onCancelConfirmed()
    }

    /**
     * Null until onAttach runs; after a successful attach it always holds a host, because onAttach
     * either assigns it or throws.
     */
    private var listener: TelemedicineCancelDialogListener? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.declineButton.setClickListener {
            dismiss()
        }

        binding.acceptButton.setClickListener {
            // The callback fires before dismiss, so the host hears the confirmation while the
            // dialog is still attached.
            listener?.onCancelConfirmed()
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host activity takes precedence over the parent fragment as listener.
        listener = when {
            activity is TelemedicineCancelDialogListener -> {
                activity as TelemedicineCancelDialogListener
            }
            parentFragment is TelemedicineCancelDialogListener -> {
                parentFragment as TelemedicineCancelDialogListener
            }
            else -> {
                // Attaching fails here, so the accept button never runs without a listener.
                throw IllegalStateException("Parent must implement TelemedicineCancelDialogListener")
            }
        }
    }
}
