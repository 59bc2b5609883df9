/*
 * Shows a success dialog that cannot be cancelled. Its title, description and buttons are set from
 * three boolean arguments that newInstance writes. Button taps go to a listener that onAttach
 * takes from the host activity or parent fragment, and each tap then dismisses the dialog.
 */
package com.jalmevex.mobile.ui.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.DialogVerifyAccountSuccessDialogBinding
import unnamed.ViewBindingDialogFragment
import unnamed.hide
import unnamed.setOnDebouncedClickListener

class VerifyAccountSuccessDialog :
    ViewBindingDialogFragment<DialogVerifyAccountSuccessDialogBinding>(
        DialogVerifyAccountSuccessDialogBinding::inflate
    ) {

    interface VerifyAccountSuccessDialogListener {
        fun onUploadIdClicked()
        fun onContinueClicked()
    }

    /**
     * Set in onAttach, which throws if no host implements the interface, so it is non-null once
     * the view exists.
     */
    private var listener: VerifyAccountSuccessDialogListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Any missing argument reads as false, and with every flag false the layout's own texts
        // stay.
        val isBdaUpgrade = arguments?.getBoolean(IS_BDA_UPGRADE) ?: false
        val isRestricted = arguments?.getBoolean(IS_RESTRICTED) ?: false
        val isRestrictedAndSecondaryAndApproved = arguments?.getBoolean(IS_RESTRICTED_AND_SECONDARY_AND_APPROVED) ?: false
        isCancelable = false

        // The checks run in order and later ones overwrite earlier text. For example, if
        // isBdaUpgrade and isRestricted are both true, the restricted title and description win.
        if (isBdaUpgrade) {
            binding.verifyTitleLabel.text =
                getString(R.string.verification_restricted_success_title)
            binding.verifyDescriptionLabel.text =
                getString(R.string.verification_restricted_success_desc)
        }

        // If isRestricted is also true, its title and description replace these, but the upload-ID
        // button label and the hidden secondary button remain.
        if (isRestrictedAndSecondaryAndApproved) {
            binding.verifyTitleLabel.text = getString(R.string.verification_prospect_to_restricted_success_header)
            binding.verifyDescriptionLabel.text = getString(R.string.verification_prospect_to_restricted_success_body)
            binding.primaryButton.text = getString(R.string.verification_restricted_status_upload_id)
            binding.secondaryButton.hide()
        }

        if (isRestricted) {
            binding.verifyTitleLabel.text = getString(R.string.verification_successful_title)
            binding.verifyDescriptionLabel.text = getString(R.string.verification_successful_description)
        }

        binding.primaryButton.setOnDebouncedClickListener {
            // Upload ID wins when both flags are set. With neither flag set, for example a BDA
            // upgrade alone, the tap only dismisses.
            if (isRestrictedAndSecondaryAndApproved) {
                listener?.onUploadIdClicked()
            } else if (isRestricted) {
                listener?.onContinueClicked()
            }
            dismiss()
        }

        // This button is hidden in the approved case, so here it only ever reports continue.
        binding.secondaryButton.setOnDebouncedClickListener {
            listener?.onContinueClicked()
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked first, so it wins when both the activity and the parent fragment
        // implement the listener.
        listener = when {
            activity is VerifyAccountSuccessDialogListener -> activity as VerifyAccountSuccessDialogListener
            parentFragment is VerifyAccountSuccessDialogListener -> parentFragment as VerifyAccountSuccessDialogListener
            else -> throw IllegalStateException("Parent must implement VerifyAccountSuccessDialogListener")
        }
    }

    companion object {
        private const val IS_BDA_UPGRADE = "IS_BDA_UPGRADE"
        private const val IS_RESTRICTED = "IS_RESTRICTED"
        private const val IS_RESTRICTED_AND_SECONDARY_AND_APPROVED = "IS_RESTRICTED_AND_SECONDARY_AND_APPROVED"

        /**
         * Every flag is written to the bundle, even when false, so onViewCreated reads an explicit
         * value.
         */
        fun newInstance(
            isBdaUpgrade: Boolean = false,
            isRestricted: Boolean = false,
            isRestrictedAndSecondaryAndApproved: Boolean = false
        ) = VerifyAccountSuccessDialog().apply {
            arguments = Bundle().apply {
                putBoolean(IS_BDA_UPGRADE, isBdaUpgrade)
                putBoolean(IS_RESTRICTED, isRestricted)
                putBoolean(IS_RESTRICTED_AND_SECONDARY_AND_APPROVED, isRestrictedAndSecondaryAndApproved)
            }
        }
    }
}
