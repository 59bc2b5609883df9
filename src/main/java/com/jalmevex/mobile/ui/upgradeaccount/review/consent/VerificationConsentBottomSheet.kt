/*
 * Shows a bottom sheet in which the user confirms verification by completing a slide gesture.
 * onAttach looks up the listener that will receive the confirmation. A completed slide notifies
 * that listener and then dismisses the sheet, while the close button only dismisses it. The dialog
 * opens fully expanded and never stops in the collapsed state. The view binding exists only
 * between onCreateView and onDestroyView.
 */
package com.jalmevex.mobile.ui.upgradeaccount.review.consent

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalmevex.mobile.databinding.DialogBottomVerificationConsentBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ncorti.slidetoact.SlideToActView
import unnamed.BaseBottomSheetFragment
import unnamed.ExpandableBottomSheetDialog
import unnamed.onThrottledClick

class VerificationConsentBottomSheet : BaseBottomSheetFragment() {

    /**
     * Assigned in onAttach, so reading it before the fragment is attached throws
     * UninitializedPropertyAccessException.
     */
    lateinit var verificationConfirmationDialogListener: VerificationConsentDialogListener

    // region View Binding
    private var _binding: DialogBottomVerificationConsentBinding? = null
    /**
     * The non-null assertion throws if this is read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    // endregion

    // region Lifecycle Methods
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The activity is checked first, so if both the activity and the parent fragment implement
        // the listener, the activity wins. If neither does, attaching fails with
        // IllegalStateException.
        val parentListener = when (val parent = activity) {
            is VerificationConsentDialogListener -> parent
            else -> when (val parent = parentFragment) {
                is VerificationConsentDialogListener -> parent
                else -> throw IllegalStateException("Parent must implement VerificationConsentDialogListener")
            }
        }
        verificationConfirmationDialogListener = parentListener!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment machinery adds the returned root itself.
        _binding =
            DialogBottomVerificationConsentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that the fragment, which can outlive its view, holds no destroyed views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            closeOverviewButton.onThrottledClick {
                dismiss()
            }

            confirmationSlider.onSlideCompleteListener = object : SlideToActView.OnSlideCompleteListener {
                override fun onSlideComplete(view: SlideToActView) {
                    // The listener is notified before dismissal, while the fragment is still
                    // attached.
                    verificationConfirmationDialogListener.onVerificationConfirmed()
                    dismiss()
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on the base class creating an ExpandableBottomSheetDialog and throws
        // ClassCastException otherwise.
        return (super.onCreateDialog(savedInstanceState) as ExpandableBottomSheetDialog).also {
            val behavior = it.behavior
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed, dragging the sheet down goes straight to hidden instead of
            // stopping at the collapsed height.
            behavior.skipCollapsed = true
        }
    }
    // endregion

    interface VerificationConsentDialogListener {
        fun onConfirmSubmission()

        /**
         * By default this forwards to onConfirmSubmission, so an implementer only has to supply
         * onConfirmSubmission.
         */
        fun onVerificationConfirmed() = onConfirmSubmission()
    }

}
