/*
 * A bottom sheet that asks whether to buy for oneself or for others and passes the choice to its
 * host. onAttach picks the listener from the hosting activity or parent fragment, and onCreateView
 * inflates the binding. onViewCreated then wires the buttons, so the listener and binding are
 * ready before any click. The dialog opens fully expanded and never stops collapsed.
 */
package com.jalmevex.mobile.ui.telemedicine.plandetails

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import unnamed.BaseBottomSheetFragment
import com.jalmevex.mobile.databinding.DialogInsuranceBuyForBinding
import unnamed.ExpandableBottomSheetDialog
import unnamed.setThrottledOnClickListener

internal class TelemedicineBuyForBottomSheet :
    BaseBottomSheetFragment() {

    private var binding: DialogInsuranceBuyForBinding? = null
    /**
     * Set in onAttach, so it is ready before any click handler can run.
     */
    private lateinit var telemedicineBuyForListener: TelemedicineBuyForListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding is assigned in onCreateView, which runs before this method.
        binding!!.apply {
            buttonBuyForSelf.setThrottledOnClickListener {
                // The sheet is dismissed first, then the listener is notified of the choice.
                dismiss()
                telemedicineBuyForListener.onBuyForSelf()
            }
            buttonBuyForOthers.setThrottledOnClickListener {
                dismiss()
                telemedicineBuyForListener.onBuyForOthers()
            }
            closeOverviewButton.setThrottledOnClickListener { dismiss() }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This cast assumes BaseBottomSheetFragment builds an ExpandableBottomSheetDialog; any
        // other type throws ClassCastException.
        val superDialog = super.onCreateDialog(savedInstanceState) as ExpandableBottomSheetDialog
        val behavior = superDialog.behavior
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With skipCollapsed set, dragging the sheet down hides it instead of leaving it
        // collapsed.
        behavior.skipCollapsed = true
        return superDialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked first, so it wins if both the activity and the parent fragment
        // implement the listener.
        telemedicineBuyForListener = when {
            activity is TelemedicineBuyForListener -> activity as TelemedicineBuyForListener
            parentFragment is TelemedicineBuyForListener -> parentFragment as TelemedicineBuyForListener
            else -> throw IllegalStateException("Parent must implement TelemedicineBuyForListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogInsuranceBuyForBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    interface TelemedicineBuyForListener {
        fun onBuyForSelf()
        fun onBuyForOthers()
    }

}
