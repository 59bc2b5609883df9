/*
 * Dialog asking the user to confirm cancelling an insurance, with the name taken from the
 * INSURANCE_NAME argument. Accept notifies a listener and then dismisses; decline only dismisses.
 * The listener is resolved in onAttach, before the view exists.
 */
package com.jalmevex.mobile.ui.insurance.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.DialogInsuranceCancelBinding
import unnamed.ViewBindingDialogFragment
import unnamed.onSafeClick

class InsuranceCancelDialog : ViewBindingDialogFragment<DialogInsuranceCancelBinding>(DialogInsuranceCancelBinding::inflate) {

    interface InsuranceCancelDialogListener {
        fun onCancelConfirmed()
    }

    private var listener: InsuranceCancelDialogListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Null when the argument is absent; getString then formats that null into the body.
        val insuranceName = arguments?.getString("INSURANCE_NAME")
        binding.apply {
            insuranceCancelBody.text = getString(R.string.insurance_cancel_dialog_body, insuranceName)
            declineButton.onSafeClick {
                dismiss()
            }
            acceptButton.onSafeClick {
                listener?.onCancelConfirmed()
                dismiss()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is preferred over the parent fragment; if neither implements the listener,
        // attaching fails with an exception.
        listener = if (activity is InsuranceCancelDialogListener) {
            activity as InsuranceCancelDialogListener
        } else {
            parentFragment as? InsuranceCancelDialogListener
                ?: throw IllegalStateException("Parent must implement InsuranceCancelDialogListener")
        }
    }
}
