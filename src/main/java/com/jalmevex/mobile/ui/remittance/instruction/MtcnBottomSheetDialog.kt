/*
 * A bottom sheet that shows a title and a description, both filled from one partner-name string
 * resource, with a close button that dismisses it. The sheet opens fully expanded. The view
 * binding is set in onCreateView, read in onViewCreated and cleared in onDestroyView, so it is
 * non-null only between those calls.
 */
package com.jalmevex.mobile.ui.remittance.instruction

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.DialogBottomMtcnDescriptionBinding
import unnamed.BaseBottomSheetFragment
import unnamed.ExpandableBottomSheetDialog
import unnamed.setDebouncedClick
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The [BaseBottomSheetFragment] implementation for
 * [RemittanceInstructionsFragment] which displays details about MTCNs.
 */
class MtcnBottomSheetDialog : BaseBottomSheetFragment() {

    /**
     * Non-null only while the view exists; the !! in onViewCreated relies on onCreateView having
     * run first.
     */
    private var binding: DialogBottomMtcnDescriptionBinding? =
        null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val name = getString(R.string.remittance_partner_western_union)
        binding!!.run {
            mtcnDescription.text = getString(R.string.remittance_mtcn_description, name)
            mtcnDescriptionTitle.text = getString(R.string.remittance_mtcn_title, name)
            closeButton.setDebouncedClick { dismiss() }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast requires the base class to build an ExpandableBottomSheetDialog; any other
        // dialog type throws ClassCastException here.
        val dialog = super.onCreateDialog(savedInstanceState) as ExpandableBottomSheetDialog
        // Open the sheet fully expanded and skip the collapsed state.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.skipCollapsed = true
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment attaches the returned root itself.
        return DialogBottomMtcnDescriptionBinding.inflate(layoutInflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onDestroyView() {
        // Cleared before super so the binding does not keep the destroyed views reachable.
        binding = null
        super.onDestroyView()
    }
}
