package com.jalmevex.mobile.ui.loans.loantypes.categories.bottomsheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetBehavior

import unnamed.BaseBottomSheetFragment
import com.jalmevex.mobile.databinding.DialogBottomDtLoanActiveBinding
import unnamed.ExpandableBottomSheetDialog
import unnamed.setOnSingleClickListener

class DtLoanActiveBottomSheet : BaseBottomSheetFragment() {
    private var listener: DtLoanActiveListener? = null
    private var binding: DialogBottomDtLoanActiveBinding? = null

    interface DtLoanActiveListener {
        fun onCheckLoanClicked()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This cast throws ClassCastException unless the base dialog is an
        // ExpandableBottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as ExpandableBottomSheetDialog
        val behavior = dialog.behavior
        behavior.M(BottomSheetBehavior.STATE_EXPANDED)
        behavior.D = true
        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked before the parent fragment, so an activity implementing the
        // interface wins. Attaching without either throws.
        listener = when {
            activity is DtLoanActiveListener -> activity as DtLoanActiveListener
            parentFragment is DtLoanActiveListener -> parentFragment as DtLoanActiveListener
            else -> throw IllegalStateException("Parent must implement DtLoanActiveListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogBottomDtLoanActiveBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both buttons close the sheet, and only the check button notifies the listener first.
        binding!!.closeButton.setOnSingleClickListener {
            dismiss()
        }

        binding!!.checkLoanButton.setOnSingleClickListener {
            listener!!.onCheckLoanClicked()
            // The callback runs before dismissing, so the listener acts while the sheet is still
            // attached.
            dismiss()
        }
    }
}
