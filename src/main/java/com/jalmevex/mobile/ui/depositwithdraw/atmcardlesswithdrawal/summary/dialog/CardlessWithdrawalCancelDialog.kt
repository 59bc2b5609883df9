/*
 * Confirmation dialog for cancelling a cardless withdrawal. The question and button labels come
 * from the arguments bundle, and each falls back to a string resource when absent. On attach, the
 * host activity or else the parent fragment must implement the listener, or attaching fails. Each
 * button notifies the listener and then dismisses the dialog.
 */
package com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.summary.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.DialogCancelCardlessWithdrawalBinding
import unnamed.ViewBindingDialogFragment
import unnamed.setDebouncedClickListener

internal class CardlessWithdrawalCancelDialog :
    ViewBindingDialogFragment<DialogCancelCardlessWithdrawalBinding>(DialogCancelCardlessWithdrawalBinding::inflate) {
    /**
     * Set in onAttach and stays set for the dialog's lifetime, so the safe calls only matter if a
     * click arrives before attachment.
     */
    private var listener: CardlessWithdrawalCancelListener? = null

    private lateinit var description: String
    private lateinit var positiveLabel: String
    private lateinit var negativeLabel: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing bundle or a missing key both fall back to the default text.
        description = arguments?.getString(DESCRIPTION_EXTRA)
            ?: getString(R.string.deposit_withdraw_close_question)
        positiveLabel = arguments?.getString(POSITIVE_LABEL_EXTRA)
            ?: getString(R.string.deposit_withdraw_confirm_close)
        negativeLabel = arguments?.getString(NEGATIVE_LABEL_EXTRA)
            ?: getString(R.string.deposit_withdraw_dont_close)
        binding.apply {
            title.text = description
            yesButton.text = positiveLabel
            // The listener is notified before dismiss, so the host reacts while the dialog is
            // still attached.
            yesButton.setDebouncedClickListener {
                listener?.onCancelConfirmed()
                dismiss()
            }
            noButton.text = negativeLabel
            noButton.setDebouncedClickListener {
                listener?.onCancelDismissed()
                dismiss()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = when {
            // If both the activity and the parent fragment implement the listener, the activity is
            // chosen.
            activity is CardlessWithdrawalCancelListener -> activity as CardlessWithdrawalCancelListener
            parentFragment is CardlessWithdrawalCancelListener -> parentFragment as CardlessWithdrawalCancelListener
            else -> throw IllegalStateException("Parent must implement CashlessWithdrawalCancelListener")
        }
    }

    interface CardlessWithdrawalCancelListener {
        fun onCancelConfirmed()
        fun onCancelDismissed()
    }

    /**
     * Argument keys the caller puts in the bundle to override the default question and labels.
     */
    companion object {
        const val DESCRIPTION_EXTRA = "DESCRIPTION_EXTRA"
        const val POSITIVE_LABEL_EXTRA = "POSITIVE_LABEL_EXTRA"
        const val NEGATIVE_LABEL_EXTRA = "NEGATIVE_LABEL_EXTRA"
    }
}
