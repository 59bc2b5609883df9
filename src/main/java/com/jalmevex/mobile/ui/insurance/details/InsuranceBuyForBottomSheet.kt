/*
 * Shows a bottom sheet asking whether an insurance purchase is for the user or for someone else,
 * then reports the choice to its host. onAttach resolves a BuyForListener from the activity or
 * parent fragment, onCreateDialog opens the sheet fully expanded, onCreateView builds the binding
 * by hand, and onViewCreated wires the three buttons. Both choice buttons dismiss the sheet before
 * calling the listener, while the close button only dismisses it.
 */
package com.jalmevex.mobile.ui.insurance.details

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalmevex.mobile.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import unnamed.BaseBottomSheetFragment
import unnamed.DialogInsuranceBuyForBinding
import unnamed.ExpandableBottomSheetDialog
import unnamed.setDebouncedClickListener

class InsuranceBuyForBottomSheet : BaseBottomSheetFragment() {

    /**
     * Implemented by the host; a tap on a choice button calls exactly one of these methods, and
     * the close button calls neither.
     */
    interface BuyForListener {

        fun onBuyForSelf()

        fun onBuyForOthers()

    }

    /**
     * Assigned in onAttach before any view callback; the click lambdas read it only when tapped.
     */
    lateinit var listener: BuyForListener

    /**
     * Set in onCreateView; onViewCreated dereferences it with !!, so it relies on onCreateView
     * having built it.
     */
    private var binding: DialogInsuranceBuyForBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.let {
            it.buttonBuyForSelf.setDebouncedClickListener {
                dismiss()
                listener.onBuyForSelf()
            }

            it.buttonBuyForOthers.setDebouncedClickListener {
                dismiss()
                listener.onBuyForOthers()
            }

            it.closeOverviewButton.setDebouncedClickListener {
                dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Requires the base class to return an ExpandableBottomSheetDialog; the sheet starts
        // expanded and skips the collapsed state when hidden.
        val dialog = super.onCreateDialog(savedInstanceState) as ExpandableBottomSheetDialog
        val behavior = dialog.behavior
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity wins over the parent fragment when both implement BuyForListener; if
        // neither does, attaching throws IllegalStateException.
        listener = when {
            activity is BuyForListener -> activity as BuyForListener
            parentFragment is BuyForListener -> parentFragment as BuyForListener
            else -> throw IllegalStateException(
                "Parent must implement TelemedicineBuyForListener"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = layoutInflater.inflate(R.layout.dialog_insurance_buy_for, container, false)
        // Cast before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException before any view is searched.
        val rootLayout = view as ConstraintLayout
        // Looks up every required child view; the first one missing is reported by its id
        var missingId = R.id.buttonBuyForOthers
        run {
            val buttonBuyForOthers = view.findViewById<ConstraintLayout>(R.id.buttonBuyForOthers) ?: return@run
            missingId = R.id.buttonBuyForSelf
            val buttonBuyForSelf = view.findViewById<ConstraintLayout>(R.id.buttonBuyForSelf) ?: return@run
            missingId = R.id.closeOverviewButton
            val closeOverviewButton = view.findViewById<ImageView>(R.id.closeOverviewButton) ?: return@run
            missingId = R.id.imageTelemedicineOther
            val imageTelemedicineOther = view.findViewById<ImageView>(R.id.imageTelemedicineOther) ?: return@run
            missingId = R.id.imageTelemedicinePersonal
            val imageTelemedicinePersonal = view.findViewById<ImageView>(R.id.imageTelemedicinePersonal) ?: return@run
            missingId = R.id.nameLabel
            val nameLabel = view.findViewById<TextView>(R.id.nameLabel) ?: return@run
            missingId = R.id.nameTextLabel
            val nameTextLabel = view.findViewById<TextView>(R.id.nameTextLabel) ?: return@run
            missingId = R.id.subscriptionLabel
            val subscriptionLabel = view.findViewById<TextView>(R.id.subscriptionLabel) ?: return@run
            missingId = R.id.subscriptionTextLabel
            val subscriptionTextLabel = view.findViewById<TextView>(R.id.subscriptionTextLabel) ?: return@run
            missingId = R.id.titleLabel
            val titleLabel = view.findViewById<TextView>(R.id.titleLabel) ?: return@run
            missingId = R.id.topBarrier
            val topBarrier = view.findViewById<Barrier>(R.id.topBarrier) ?: return@run
            missingId = R.id.topSeparator
            val topSeparator = view.findViewById<View>(R.id.topSeparator) ?: return@run
            // rootLayout is passed twice, as the binding's root and as its second constructor
            // argument.
            binding = DialogInsuranceBuyForBinding(
                rootLayout,
                rootLayout,
                buttonBuyForOthers,
                buttonBuyForSelf,
                closeOverviewButton,
                imageTelemedicineOther,
                imageTelemedicinePersonal,
                nameLabel,
                nameTextLabel,
                subscriptionLabel,
                subscriptionTextLabel,
                titleLabel,
                topBarrier,
                topSeparator,
            )
            // Normal exit from onCreateView; the code below runs only after a failed lookup.
            return binding!!.root
        }
        // Builds the message from the full resource name of the missing id, then throws
        // NullPointerException.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
