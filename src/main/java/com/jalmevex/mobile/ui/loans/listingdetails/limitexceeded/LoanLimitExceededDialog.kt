/*
 * Dialog fragment whose home button reports taps to a Listener. The listener is looked up on
 * attach, checking the hosting activity first and then the parent fragment, and it is dropped when
 * the view is destroyed.
 */
package com.jalmevex.mobile.ui.loans.listingdetails.limitexceeded

import android.content.Context
import android.os.Bundle
import android.view.View
import com.jalmevex.mobile.databinding.DialogLoanLimitExceededBinding
import unnamed.ViewBindingDialogFragment
import unnamed.setOnClickAction

class LoanLimitExceededDialog : ViewBindingDialogFragment<DialogLoanLimitExceededBinding>(
    DialogLoanLimitExceededBinding::inflate
) {
    private var listener: Listener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.homeButton.setOnClickAction {
            listener?.onHomeClicked()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host implements neither, this throws IllegalStateException, so the dialog cannot
        // attach without a listener.
        listener = when {
            activity is Listener -> {
                activity as Listener
            }
            parentFragment is Listener -> {
                parentFragment as Listener
            }
            else -> {
                error("Parent must implement LoanLimitExceededDialog.Listener")
            }
        }
    }

    override fun onDestroyView() {
        // This is released before the super call, so the fragment keeps no host reference once its
        // view is gone.
        listener = null
        super.onDestroyView()
    }

    interface Listener {
        fun onHomeClicked()
    }
}
