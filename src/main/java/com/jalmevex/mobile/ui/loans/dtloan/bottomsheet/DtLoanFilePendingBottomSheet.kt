/*
 * Shows a bottom sheet that reads no arguments and has no listener. It inflates and binds its
 * layout in onCreateView and wires its buttons in onViewCreated. Both the check-loan and close
 * buttons only dismiss the sheet. The dialog opens fully expanded, and the binding is cleared in
 * onDestroyView.
 */
package com.jalmevex.mobile.ui.loans.dtloan.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.jalmevex.mobile.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import unnamed.BaseBottomSheetFragment
import com.jalmevex.mobile.databinding.DialogBottomDtLoanFilePendingBinding
import unnamed.ExpandableBottomSheetDialog
import unnamed.setDebouncedClickListener

class DtLoanFilePendingBottomSheet : BaseBottomSheetFragment() {

    private var binding: DialogBottomDtLoanFilePendingBinding? = null

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.dialog_bottom_dt_loan_file_pending, container, false)
        binding = DialogBottomDtLoanFilePendingBinding.bind(view)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding!!) {
            // This button takes no other action in this class and reports nothing to the host.
            checkLoanButton.setDebouncedClickListener {
                dismiss()
            }

            closeButton.setDebouncedClickListener {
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
        // The binding is cleared before super so that no view references outlive the view.
        binding = null
        super.onDestroyView()
    }
}
