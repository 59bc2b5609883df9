/*
 * Shows a bottom sheet asking the user to verify an email address, with the address read from the
 * "EMAIL" argument into formatted body text. On attach it finds a listener in the hosting activity
 * or parent fragment. The verify button notifies that listener and then dismisses, while the close
 * button only dismisses. The binding is non-null only between onCreateView and onDestroyView.
 */
package com.jalmevex.mobile.ui.loans.dtloan.personaldetails.bottomsheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.DialogBottomDtLoanVerifyEmailAddressBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import unnamed.BaseBottomSheetFragment
import unnamed.ExpandableBottomSheetDialog
import unnamed.getFormattedString
import unnamed.setDebouncedClickListener

class DtLoanVerifyEmailBottomSheet : BaseBottomSheetFragment() {

    private var binding: DialogBottomDtLoanVerifyEmailAddressBinding? = null
    private lateinit var listener: DtLoanVerifyEmailDialogListener

    interface DtLoanVerifyEmailDialogListener {
        fun onVerifyEmailClicked()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DialogBottomDtLoanVerifyEmailAddressBinding.inflate(layoutInflater, container, false)

        return binding!!.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val expandableBottomSheetDialog =
            super.onCreateDialog(savedInstanceState) as ExpandableBottomSheetDialog
        expandableBottomSheetDialog.behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            // The sheet opens fully expanded yet can still be dragged down to hide.
            isHideable = true
        }
        return expandableBottomSheetDialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The activity is checked before the parent fragment, so if both implement the interface
        // the activity receives the callback; a host implementing neither makes attaching throw.
        listener = when {
            activity is DtLoanVerifyEmailDialogListener -> activity as DtLoanVerifyEmailDialogListener
            parentFragment is DtLoanVerifyEmailDialogListener -> parentFragment as DtLoanVerifyEmailDialogListener
            else -> throw IllegalStateException("Parent must implement DtLoanVerifyEmailDialogListener")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.verifyButton.setDebouncedClickListener {
            listener.onVerifyEmailClicked()
            dismiss()
        }

        binding!!.closeButton.setDebouncedClickListener {
            dismiss()
        }

        // requireArguments throws if no bundle was set, and getString yields null when the EMAIL
        // key is absent.
        binding!!.verifyEmailBody.text = resources.getFormattedString(
            R.string.dt_loans_verify_email_content_body,
            requireArguments().getString("EMAIL")
        )
    }

    override fun onDestroyView() {
        // Cleared so the fragment holds no reference to a destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }
}
