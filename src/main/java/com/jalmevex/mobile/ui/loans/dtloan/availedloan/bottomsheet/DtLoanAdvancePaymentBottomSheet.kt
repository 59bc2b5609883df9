/*
 * Shows a bottom sheet with a loan product name, a total amount, and either a due date or an
 * immediate-payment status, all read from the fragment arguments, and tells its host when the user
 * confirms. onAttach finds the listener, onCreateView inflates the layout and binds it,
 * onViewCreated fills the labels and wires the buttons, and onCreateDialog opens the sheet fully
 * expanded. The binding is held only from onCreateView until onDestroyView.
 */
package com.jalmevex.mobile.ui.loans.dtloan.availedloan.bottomsheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.jalmevex.mobile.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import unnamed.BaseBottomSheetFragment
import com.jalmevex.mobile.databinding.DialogBottomDtLoanAdvancePaymentBinding
import unnamed.ExpandableBottomSheetDialog
import unnamed.setDebouncedClickListener

class DtLoanAdvancePaymentBottomSheet : BaseBottomSheetFragment() {

    private var binding: DialogBottomDtLoanAdvancePaymentBinding? = null

    var listener: DtLoanAdvancePaymentListener? = null

    interface DtLoanAdvancePaymentListener {
        fun onPaymentConfirmed()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked before the parent fragment, so it wins if both implement the
        // interface; if neither does, error throws IllegalStateException and attaching fails.
        if (activity is DtLoanAdvancePaymentListener) {
            listener = activity as DtLoanAdvancePaymentListener
        } else if (parentFragment is DtLoanAdvancePaymentListener) {
            listener = parentFragment as DtLoanAdvancePaymentListener
        } else {
            error("Parent must implement DtLoanAdvancePaymentListener")
        }
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.dialog_bottom_dt_loan_advance_payment, container, false)
        binding = DialogBottomDtLoanAdvancePaymentBinding.bind(view)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This is null when the fragment has no arguments bundle, so the check below compares with
        // true and treats null the same as false.
        val isImmediate = arguments?.getBoolean("IS_IMMEDIATE")

        with(binding!!) {
            loanProductTextLabel.text = arguments?.getString("NAME")
            totalAmountTextLabel.text = arguments?.getString("AMOUNT")
            // With IS_IMMEDIATE true the fixed status text replaces any DUE_DATE argument;
            // otherwise DUE_DATE is shown as given, or nothing if it is absent.
            dueDateTextLabel.text = if (isImmediate == true) {
                requireContext().getString(R.string.dtloans_immediate_payment_status)
            } else {
                arguments?.getString("DUE_DATE")
            }

            closeButton.setDebouncedClickListener {
                dismiss()
            }

            confirmButton.setDebouncedClickListener {
                // The host is notified before the sheet is dismissed.
                listener!!.onPaymentConfirmed()
                dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            (this as ExpandableBottomSheetDialog).behavior.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so the binding is released here.
        binding = null
        super.onDestroyView()
    }
}
