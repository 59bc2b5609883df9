/*
 * Shows a bottom sheet with six numbered instruction steps taken from string resources, and closes
 * it on a debounced button tap. onCreateDialog opens the sheet fully expanded with the collapsed
 * state skipped. onCreateView inflates and keeps the view binding, onViewCreated attaches and
 * fills the adapter, and onDestroyView detaches the adapter and drops the binding. The binding is
 * set only between onCreateView and onDestroyView.
 */
package com.jalmevex.mobile.ui.depositwithdraw.onlinebanking

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.DialogBottomOtherBankInstructionsBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import unnamed.BaseBottomSheetFragment
import unnamed.ExpandableBottomSheetDialog
import unnamed.InstructionItem
import unnamed.InstructionsAdapter
import unnamed.setOnDebouncedClick

class OtherBankInstructionsBottomDialog : BaseBottomSheetFragment() {

    /**
     * Built on first use in onViewCreated and kept for the fragment's lifetime, so it can outlive
     * a single view.
     */
    private val instructionAdapter by lazy { InstructionsAdapter() }
    private var binding: DialogBottomOtherBankInstructionsBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Relies on onCreateView having stored the binding first; the non-null assertion throws if
        // it has not.
        with(binding!!) {
            instructionRecycler.adapter = instructionAdapter
            closeOverviewButton.setOnDebouncedClick { dismiss() }
        }
        val instructions = listOf(
            InstructionItem(1, textResId = R.string.deposit_online_banking_other_desc_1),
            InstructionItem(2, textResId = R.string.deposit_online_banking_other_desc_2),
            InstructionItem(3, textResId = R.string.deposit_online_banking_other_desc_3),
            InstructionItem(4, textResId = R.string.deposit_online_banking_other_desc_4),
            InstructionItem(5, textResId = R.string.deposit_online_banking_other_desc_5),
            InstructionItem(6, textResId = R.string.deposit_online_banking_other_desc_6),
        )
        instructionAdapter.items = instructions
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the base class builds an ExpandableBottomSheetDialog; any other dialog
        // type throws ClassCastException here.
        val dialog = super.onCreateDialog(savedInstanceState) as ExpandableBottomSheetDialog
        // Force the "fully expanded" state
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Disable the "collapsed" state
        dialog.behavior.skipCollapsed = true
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DialogBottomOtherBankInstructionsBinding.inflate(
            layoutInflater, container, false
        ).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        // The adapter is cleared before the binding is dropped so the RecyclerView stops
        // referencing the adapter, which outlives the view.
        binding?.instructionRecycler?.adapter = null
        binding = null
        super.onDestroyView()
    }

}

/** A numbered instruction step under the name this list uses. */
private fun InstructionItem(number: Int?, textResId: Int) = InstructionItem(number = number, text = textResId)
