/*
 * Shows a bottom sheet about a secondary ID document, with a close icon, a proceed button and a
 * description holding a tappable phrase. On attach it picks a listener from the host activity, or
 * else the parent fragment. onCreateView checks each required view in turn before building the
 * binding. onViewCreated wires clicks that dismiss the sheet and then tell the listener. The
 * binding is valid only from onCreateView until onDestroyView.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.document

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.jalmevex.mobile.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import unnamed.BaseBottomSheetFragment
import unnamed.DialogBottomSecondaryIdRestrictionBinding
import unnamed.ExpandableBottomSheetDialog
import unnamed.addClickableSpan
import unnamed.setOnDebouncedClickListener

class SecondaryDocumentReminderBottomSheet : BaseBottomSheetFragment() {

    private var _binding: DialogBottomSecondaryIdRestrictionBinding? = null
    /**
     * Throws if read before onCreateView sets the binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!
    lateinit var secondaryDocumentReminderDialogListener: SecondaryDocumentReminderDialogListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as ExpandableBottomSheetDialog
        dialog.behavior.apply {
            // With skipCollapsed set, dragging the sheet down hides it rather than leaving it at a
            // collapsed peek height.
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked first, so if both hosts implement the interface, the activity
        // wins. If neither does, error() throws IllegalStateException and attaching fails.
        secondaryDocumentReminderDialogListener = when {
            activity is SecondaryDocumentReminderDialogListener ->
                activity as SecondaryDocumentReminderDialogListener
            parentFragment is SecondaryDocumentReminderDialogListener ->
                parentFragment as SecondaryDocumentReminderDialogListener
            else -> error("Parent must implement SecondaryDocumentReminderDialogListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(R.layout.dialog_bottom_secondary_id_restriction, container, false)
        // Tracks the view that is checked, so a missing one can be reported by name
        var missingId = R.id.closeButton
        val closeButton = view.findViewById<ImageView>(R.id.closeButton)
        if (closeButton != null) {
            missingId = R.id.proceedButton
            val proceedButton = view.findViewById<AppCompatButton>(R.id.proceedButton)
            if (proceedButton != null) {
                missingId = R.id.secondaryIdReminderDescription
                val description = view.findViewById<TextView>(R.id.secondaryIdReminderDescription)
                if (description != null) {
                    missingId = R.id.topSeparator
                    val topSeparator = view.findViewById<View>(R.id.topSeparator)
                    if (topSeparator != null) {
                        // The cast requires the layout root to be a LinearLayout, or it throws
                        // ClassCastException.
                        _binding = DialogBottomSecondaryIdRestrictionBinding(
                            view as LinearLayout, closeButton, proceedButton, description, topSeparator
                        )
                        return binding.root
                    }
                }
            }
        }
        // missingId names the first view that was not found. For example, if the close icon and
        // proceed button exist but the description does not, the message names
        // secondaryIdReminderDescription.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            closeButton.setOnDebouncedClickListener { dismiss() }
            proceedButton.setOnDebouncedClickListener {
                // Dismissing does not clear the listener field, so the callback still reaches the
                // host after the sheet starts closing.
                dismiss()
                secondaryDocumentReminderDialogListener.onProceedClick()
            }
            secondaryIdReminderDescription.apply {
                // The clickable span in the description only gets taps when the TextView has a
                // LinkMovementMethod.
                movementMethod = LinkMovementMethod()
                text = getString(R.string.account_verification_secondary_id_confirmation_desc)
                // The shown text is already a SpannableString here, so the span lands on it directly
                SpannableString.valueOf(text).addClickableSpan(
                    requireContext(),
                    getString(R.string.account_verification_secondary_id_confirmation_desc_click)
                ) {
                    // Like proceed, the learn-more tap closes the sheet before it notifies the
                    // listener.
                    dismiss()
                    secondaryDocumentReminderDialogListener.onLearnMoreClick()
                }
            }
        }
    }

    override fun onDestroyView() {
        // The binding is cleared before super so that no view tree outlives the destroyed view
        // while the fragment instance survives.
        _binding = null
        super.onDestroyView()
    }

    interface SecondaryDocumentReminderDialogListener {
        fun onProceedClick()
        fun onLearnMoreClick()
    }
}
