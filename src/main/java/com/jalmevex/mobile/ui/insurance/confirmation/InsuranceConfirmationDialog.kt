/*
 * Shows a bottom sheet that summarizes one insurance purchase and lets the user confirm it.
 * onAttach resolves the Listener from the host, onCreateDialog opens the sheet fully expanded,
 * onCreateView inflates the layout and builds the binding by hand, and onViewCreated fills the
 * labels from the fragment arguments and wires the buttons. The binding exists only between
 * onCreateView and onDestroyView, and confirming hands control back to the host through
 * Listener.onConfirm.
 */
package com.jalmevex.mobile.ui.insurance.confirmation

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.jalmevex.mobile.R
import com.jalmevex.mobile.domain.insurance.InsuranceDetailsModel
import com.jalmevex.mobile.domain.insurance.InsurancePaymentType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Locale
import org.koin.android.ext.android.inject
import unnamed.BaseBottomSheetFragment
import unnamed.CurrencyFormatter
import unnamed.DialogInsuranceConfirmationBinding
import unnamed.ExpandableBottomSheetDialog
import unnamed.setDebouncedClickListener

class InsuranceConfirmationDialog : BaseBottomSheetFragment() {

    /**
     * Implemented by the host activity or parent fragment; onConfirm is called only from the
     * confirm button, after the sheet is dismissed.
     */
    interface Listener {
        fun onConfirm()
    }

    /**
     * Non-null only from onCreateView until onDestroyView; onViewCreated dereferences it with !!,
     * so it relies on onCreateView having succeeded.
     */
    private var binding: DialogInsuranceConfirmationBinding? = null
    /**
     * Injected through Koin when first read; turns the selected price into the premium and total
     * label text.
     */
    private val priceFormatter: CurrencyFormatter by inject()

    /**
     * Assigned in onAttach, which runs before the view callbacks, so the click handlers read it
     * without a check.
     */
    lateinit var listener: Listener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing payment type argument falls back to ONE_TIME, which selects oneTimePayment and
        // an empty suffix.
        val paymentType = arguments?.getSerializable(
            EXTRA_INSURANCE_PAYMENT_TYPE,
        ) ?: InsurancePaymentType.ONE_TIME

        binding!!.let { binding ->
            binding.closeOverviewButton.setDebouncedClickListener {
                dismiss()
            }

            // Dismisses first, then notifies the listener.
            binding.confirmButton.setDebouncedClickListener {
                dismiss()
                listener.onConfirm()
            }

            // The details argument is required: if it is absent, the !! throws a
            // NullPointerException during view setup.
            val insuranceDetails = arguments?.getParcelable<InsuranceDetailsModel>(
                EXTRA_INSURANCE,
            )!!

            // Picks the price field that matches the payment type; a value that is none of the
            // three listed constants falls through to amount.
            val price = when (paymentType) {
                InsurancePaymentType.MONTHLY -> insuranceDetails.monthlyPayment
                InsurancePaymentType.YEARLY -> insuranceDetails.yearlyPayment
                InsurancePaymentType.ONE_TIME -> insuranceDetails.oneTimePayment
                else -> insuranceDetails.amount
            }
            // ONE_TIME gets no suffix; any other value uses its toString lowercased with
            // Locale.US, so a type whose toString is MONTHLY yields monthly whatever the device
            // locale.
            val suffix = when (paymentType) {
                InsurancePaymentType.ONE_TIME -> ""
                else -> paymentType.toString().lowercase(
                    Locale.US,
                )
            }

            binding.insuranceTextLabel.text = insuranceDetails.title
            binding.periodTextLabel.text = getString(
                R.string.insurance_coverage_months,
                insuranceDetails.coveragePeriodInMonths,
            )
            // Premium text is the formatted price, a space, then the suffix, such as the price
            // followed by " monthly"; the total label shows the same price without the suffix.
            binding.premiumTextLabel.text = priceFormatter.formatCurrency(price) + " $suffix"
            binding.totalAmountTextLabel.text = priceFormatter.formatCurrency(price)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast requires the base class to create an ExpandableBottomSheetDialog; the sheet
        // opens expanded and skips the collapsed state when hidden.
        val dialog = super.onCreateDialog(savedInstanceState) as ExpandableBottomSheetDialog
        val behavior = dialog.behavior
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked before the parent fragment, so if both implement Listener the
        // activity gets the callback; a host implementing neither makes attaching throw.
        listener = when {
            activity is Listener -> activity as Listener
            parentFragment is Listener -> parentFragment as Listener
            else -> throw IllegalStateException(
                "Parent must implement InsuranceConfirmationDialog.Listener"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = layoutInflater.inflate(R.layout.dialog_insurance_confirmation, container, false)
        // Looks up every required child view; the first one missing is reported by its id
        var missingId = R.id.bottomSeparator
        run {
            val bottomSeparator = view.findViewById<View>(R.id.bottomSeparator) ?: return@run
            missingId = R.id.closeOverviewButton
            val closeOverviewButton = view.findViewById<ImageView>(R.id.closeOverviewButton) ?: return@run
            missingId = R.id.confirmButton
            val confirmButton = view.findViewById<AppCompatButton>(R.id.confirmButton) ?: return@run
            missingId = R.id.insuranceLabel
            val insuranceLabel = view.findViewById<TextView>(R.id.insuranceLabel) ?: return@run
            missingId = R.id.insuranceTextLabel
            val insuranceTextLabel = view.findViewById<TextView>(R.id.insuranceTextLabel) ?: return@run
            missingId = R.id.periodLabel
            val periodLabel = view.findViewById<TextView>(R.id.periodLabel) ?: return@run
            missingId = R.id.periodTextLabel
            val periodTextLabel = view.findViewById<TextView>(R.id.periodTextLabel) ?: return@run
            missingId = R.id.premiumLabel
            val premiumLabel = view.findViewById<TextView>(R.id.premiumLabel) ?: return@run
            missingId = R.id.premiumTextLabel
            val premiumTextLabel = view.findViewById<TextView>(R.id.premiumTextLabel) ?: return@run
            missingId = R.id.titleLabel
            val titleLabel = view.findViewById<TextView>(R.id.titleLabel) ?: return@run
            missingId = R.id.topSeparator
            val topSeparator = view.findViewById<View>(R.id.topSeparator) ?: return@run
            missingId = R.id.totalAmountLabel
            val totalAmountLabel = view.findViewById<TextView>(R.id.totalAmountLabel) ?: return@run
            missingId = R.id.totalAmountTextLabel
            val totalAmountTextLabel = view.findViewById<TextView>(R.id.totalAmountTextLabel) ?: return@run
            // The root is cast to LinearLayout, so a layout with any other root type throws
            // ClassCastException here.
            binding = DialogInsuranceConfirmationBinding(
                view as LinearLayout,
                bottomSeparator,
                closeOverviewButton,
                confirmButton,
                insuranceLabel,
                insuranceTextLabel,
                periodLabel,
                periodTextLabel,
                premiumLabel,
                premiumTextLabel,
                titleLabel,
                topSeparator,
                totalAmountLabel,
                totalAmountTextLabel,
            )
            // This return leaves onCreateView directly; the error path below is reached only
            // through return@run.
            return binding!!.root
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment stops referencing the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Argument keys read in onViewCreated: the details entry must hold a Parcelable
         * InsuranceDetailsModel, the type entry a Serializable payment type.
         */
        private const val EXTRA_INSURANCE = "EXTRA_INSURANCE"
        private const val EXTRA_INSURANCE_PAYMENT_TYPE = "EXTRA_INSURANCE_PAYMENT_TYPE"
    }
}
