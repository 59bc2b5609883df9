/*
 * Shows a bottom-sheet dialog that asks the user to confirm a telemedicine plan, reading the plan
 * from the fragment arguments and reporting confirmation to its host. onAttach resolves the host
 * listener, onCreateView looks up every view and builds the binding, and onViewCreated fills in
 * the plan name and formatted amount and wires the two buttons. The binding lives only between
 * onCreateView and onDestroyView, so view access must stay inside that window.
 */
package com.jalmevex.mobile.ui.telemedicine.plandetails

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.jalmevex.mobile.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.android.ext.android.inject
import unnamed.BaseBottomSheetFragment
import unnamed.CurrencyFormatter
import unnamed.ExpandableBottomSheetDialog
import unnamed.PlanConfirmationBinding
import unnamed.TelemedicinePlanModel
import unnamed.setSafeOnClickListener

internal class PlanConfirmationBottomSheet : BaseBottomSheetFragment() {

    /**
     * Resolved lazily from Koin on first use, which happens in onViewCreated.
     */
    private val currencyFormatter: CurrencyFormatter by inject()

    /**
     * Assigned in onAttach, which runs before any view exists, so it is set before either button
     * can be tapped.
     */
    private lateinit var planConfirmationDialogListener: PlanConfirmationDialogListener

    /**
     * Non-null only from onCreateView until onDestroyView clears it.
     */
    private var binding: PlanConfirmationBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The caller must put a TelemedicinePlanModel under "PLAN_EXTRA"; if there are no
        // arguments or no such entry, the !! throws a NullPointerException here.
        val telemedicinePlan =
            arguments?.getParcelable<TelemedicinePlanModel>("PLAN_EXTRA")!!

        // The !! holds because the fragment calls onCreateView, which sets binding, before
        // onViewCreated.
        binding!!.apply {
            totalAmountTextLabel.text = currencyFormatter.formatCurrency(telemedicinePlan.amount)

            nameTextLabel.text = telemedicinePlan.name

            closeOverviewButton.setSafeOnClickListener {
                this@PlanConfirmationBottomSheet.dismiss()
            }

            confirmButton.setSafeOnClickListener {
                // The sheet is dismissed before the host is told, so the host reacts with the
                // dialog already closing.
                this@PlanConfirmationBottomSheet.dismiss()
                planConfirmationDialogListener.onPlanConfirmed()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws ClassCastException unless the base class creates an
        // ExpandableBottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as ExpandableBottomSheetDialog

        dialog.getBehavior().apply {
            // The sheet opens fully expanded, and skipCollapsed makes a downward drag hide it
            // rather than stop at the peek height.
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }

        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked first, so if both the activity and a parent fragment implement
        // the listener, the activity receives the callback.
        planConfirmationDialogListener =
            when {
                activity is PlanConfirmationDialogListener -> {
                    activity as PlanConfirmationDialogListener
                }
                parentFragment is PlanConfirmationDialogListener -> {
                    parentFragment as PlanConfirmationDialogListener
                }
                else -> {
                    // Failing at attach time surfaces a wrongly hosted sheet before it can be
                    // shown.
                    throw IllegalStateException(
                        "Parent must implement PlanConfirmationDialogListener"
                    )
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment attaches the returned view to the container
        // itself.
        val view = layoutInflater.inflate(
            R.layout.dialog_telemedicine_plan_confirmation,
            container,
            false
        )

        // Every view of the layout is required; the first missing one is reported by its resource name
        val bottomBarrier = view.findViewById<Barrier>(R.id.bottomBarrier)
            ?: throw missingViewException(view, R.id.bottomBarrier)
        val bottomSeparator = view.findViewById<View>(R.id.bottomSeparator)
            ?: throw missingViewException(view, R.id.bottomSeparator)
        // The layout root must be a ConstraintLayout or this cast throws.
        val rootLayout = view as ConstraintLayout
        val closeOverviewButton = view.findViewById<ImageView>(R.id.closeOverviewButton)
            ?: throw missingViewException(view, R.id.closeOverviewButton)
        val confirmButton = view.findViewById<AppCompatButton>(R.id.confirmButton)
            ?: throw missingViewException(view, R.id.confirmButton)
        val guideline2 = view.findViewById<Guideline>(R.id.guideline2)
            ?: throw missingViewException(view, R.id.guideline2)
        val nameLabel = view.findViewById<TextView>(R.id.nameLabel)
            ?: throw missingViewException(view, R.id.nameLabel)
        val nameTextLabel = view.findViewById<TextView>(R.id.nameTextLabel)
            ?: throw missingViewException(view, R.id.nameTextLabel)
        val subscriptionLabel = view.findViewById<TextView>(R.id.subscriptionLabel)
            ?: throw missingViewException(view, R.id.subscriptionLabel)
        val subscriptionTextLabel = view.findViewById<TextView>(R.id.subscriptionTextLabel)
            ?: throw missingViewException(view, R.id.subscriptionTextLabel)
        val titleLabel = view.findViewById<TextView>(R.id.titleLabel)
            ?: throw missingViewException(view, R.id.titleLabel)
        val topBarrier = view.findViewById<Barrier>(R.id.topBarrier)
            ?: throw missingViewException(view, R.id.topBarrier)
        val topSeparator = view.findViewById<View>(R.id.topSeparator)
            ?: throw missingViewException(view, R.id.topSeparator)
        val totalAmountLabel = view.findViewById<TextView>(R.id.totalAmountLabel)
            ?: throw missingViewException(view, R.id.totalAmountLabel)
        val totalAmountTextLabel = view.findViewById<TextView>(R.id.totalAmountTextLabel)
            ?: throw missingViewException(view, R.id.totalAmountTextLabel)

        // rootLayout is passed in both the first and fourth positions, and root returns the
        // inflated layout.
        binding = PlanConfirmationBinding(
            rootLayout,
            bottomBarrier,
            bottomSeparator,
            rootLayout,
            closeOverviewButton,
            confirmButton,
            guideline2,
            nameLabel,
            nameTextLabel,
            subscriptionLabel,
            subscriptionTextLabel,
            titleLabel,
            topBarrier,
            topSeparator,
            totalAmountLabel,
            totalAmountTextLabel
        )
        return binding!!.root
    }

    /**
     * The message carries the full resource name, of the form package:type/entry, for the id that
     * was not found.
     */
    private fun missingViewException(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no views once its view is destroyed.
        binding = null
        super.onDestroyView()
    }

    /**
     * Implemented by the host activity or parent fragment, as checked in onAttach.
     */
    interface PlanConfirmationDialogListener {

        fun onPlanConfirmed()
    }
}
