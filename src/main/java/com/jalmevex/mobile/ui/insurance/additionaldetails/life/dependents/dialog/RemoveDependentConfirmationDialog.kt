/*
 * Shows a dialog that asks the user to confirm removing a dependent. Decline only closes the
 * dialog, while accept reports the confirmation to a listener and then closes it. The listener is
 * found in onAttach, from the host activity or else the parent fragment. If neither implements the
 * nested interface, attaching fails with an exception.
 */
package com.jalmevex.mobile.ui.insurance.additionaldetails.life.dependents.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.jalmevex.mobile.databinding.DialogRemoveDependentBinding
import unnamed.ViewBindingDialogFragment
import unnamed.setOnDebouncedClickListener

class RemoveDependentConfirmationDialog :
    ViewBindingDialogFragment<DialogRemoveDependentBinding>(DialogRemoveDependentBinding::inflate) {

    /**
     * Set in onAttach, which the fragment lifecycle runs before onViewCreated registers the click
     * handlers.
     */
    var listener: RemoveDependentConfirmationDialogListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.declineButton.setOnDebouncedClickListener {
            dismiss()
        }

        // Notify the listener that removal was confirmed, then close
        binding.acceptButton.setOnDebouncedClickListener {
                listener?.onRemovalConfirmed()
                dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The activity is checked first, so when both the activity and the parent fragment
        // implement the interface, only the activity gets the callback.
        when {
            activity is RemoveDependentConfirmationDialogListener -> {
                listener = activity as RemoveDependentConfirmationDialogListener
            }

            parentFragment is RemoveDependentConfirmationDialogListener -> {
                listener = parentFragment as RemoveDependentConfirmationDialogListener
            }

            else -> {
                // Failing here surfaces a missing listener as soon as the dialog attaches, instead
                // of on the first accept click.
                throw IllegalStateException("Parent must implement RemoveDependentConfirmationDialogListener")
            }
        }
    }

    interface RemoveDependentConfirmationDialogListener {
        fun onRemovalConfirmed()
    }
}
