/*
 * Shows a bottom-sheet summary of a pending payment and tells its host when the user confirms.
 * onAttach finds the host listener. onCreateView builds the binding, and onViewCreated fills it
 * from the fragment arguments. onDestroyView then releases the binding. Because the lifecycle
 * calls these in that order, the middle two can use binding!!. The payment type chooses which
 * detail group is shown, while the total is filled the same way for every type.
 */
package com.jalmevex.mobile.ui.bills.confirmation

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
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.mobile.R
import com.jalmevex.mobile.domain.payments.PaymentModel
import com.jalmevex.mobile.ui.bills.PaymentType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import unnamed.BaseBottomSheetFragment
import unnamed.CurrencyFormatter
import unnamed.DialogBottomPaymentOverviewBinding
import unnamed.DynamicFieldSummaryAdapter
import unnamed.ExpandableBottomSheetDialog
import unnamed.hide
import unnamed.setOnThrottledClickListener
import unnamed.show

class PaymentConfirmationDialog : BaseBottomSheetFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: DialogBottomPaymentOverviewBinding? = null

    /**
     * Resolved lazily from the fragment's lifecycle scope on first access, not when the fragment
     * is constructed.
     */
    private val dynamicFieldsAdapter: DynamicFieldSummaryAdapter by lifecycleScope.inject()

    private val currencyFormatter: CurrencyFormatter by lifecycleScope.inject()

    private lateinit var listener: Listener

    interface Listener {
        fun onConfirm()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting activity wins if it implements Listener. Otherwise the parent fragment is
        // tried. If neither implements it, error throws IllegalStateException and attaching fails.
        listener = if (activity is Listener) {
            activity as Listener
        } else {
            parentFragment as? Listener ?: error("Parent must implement PaymentConfirmationDialog.Listener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.dialog_bottom_payment_overview, container, false)
        // every view of the layout is required; the first missing one fails the inflation
        val billPaymentsDetailGroup =
            view.findViewById<Group>(R.id.billPaymentsDetailGroup) ?: view.missingView(R.id.billPaymentsDetailGroup)
        val billsAmountLabel =
            view.findViewById<TextView>(R.id.billsAmountLabel) ?: view.missingView(R.id.billsAmountLabel)
        val billsAmountTextLabel =
            view.findViewById<TextView>(R.id.billsAmountTextLabel) ?: view.missingView(R.id.billsAmountTextLabel)
        val bottomSeparator =
            view.findViewById<View>(R.id.bottomSeparator) ?: view.missingView(R.id.bottomSeparator)
        val cardlessWithdrawalDetailGroup =
            view.findViewById<Group>(R.id.cardlessWithdrawalDetailGroup)
                ?: view.missingView(R.id.cardlessWithdrawalDetailGroup)
        val closeOverviewButton =
            view.findViewById<ImageView>(R.id.closeOverviewButton) ?: view.missingView(R.id.closeOverviewButton)
        val confirmButton =
            view.findViewById<AppCompatButton>(R.id.confirmButton) ?: view.missingView(R.id.confirmButton)
        val dynamicFieldsRecycler =
            view.findViewById<RecyclerView>(R.id.dynamicFieldsRecycler) ?: view.missingView(R.id.dynamicFieldsRecycler)
        val serviceFeeLabel =
            view.findViewById<TextView>(R.id.serviceFeeLabel) ?: view.missingView(R.id.serviceFeeLabel)
        val serviceFeeTextLabel =
            view.findViewById<TextView>(R.id.serviceFeeTextLabel) ?: view.missingView(R.id.serviceFeeTextLabel)
        val titleLabel =
            view.findViewById<TextView>(R.id.titleLabel) ?: view.missingView(R.id.titleLabel)
        val topSeparator =
            view.findViewById<View>(R.id.topSeparator) ?: view.missingView(R.id.topSeparator)
        val totalAmountLabel =
            view.findViewById<TextView>(R.id.totalAmountLabel) ?: view.missingView(R.id.totalAmountLabel)
        val totalAmountTextLabel =
            view.findViewById<TextView>(R.id.totalAmountTextLabel) ?: view.missingView(R.id.totalAmountTextLabel)
        val transactionFeeLabel =
            view.findViewById<TextView>(R.id.transactionFeeLabel) ?: view.missingView(R.id.transactionFeeLabel)
        val transactionFeeTextLabel =
            view.findViewById<TextView>(R.id.transactionFeeTextLabel) ?: view.missingView(R.id.transactionFeeTextLabel)
        val withdrawalAmountLabel =
            view.findViewById<TextView>(R.id.withdrawalAmountLabel) ?: view.missingView(R.id.withdrawalAmountLabel)
        val withdrawalAmountTextLabel =
            view.findViewById<TextView>(R.id.withdrawalAmountTextLabel)
                ?: view.missingView(R.id.withdrawalAmountTextLabel)
        // The layout's top view must be a LinearLayout, or this cast throws ClassCastException; it
        // becomes the binding's root.
        val root = view as LinearLayout
        binding = DialogBottomPaymentOverviewBinding(
            root,
            billPaymentsDetailGroup,
            billsAmountLabel,
            billsAmountTextLabel,
            bottomSeparator,
            cardlessWithdrawalDetailGroup,
            closeOverviewButton,
            confirmButton,
            dynamicFieldsRecycler,
            serviceFeeLabel,
            serviceFeeTextLabel,
            titleLabel,
            topSeparator,
            totalAmountLabel,
            totalAmountTextLabel,
            transactionFeeLabel,
            transactionFeeTextLabel,
            withdrawalAmountLabel,
            withdrawalAmountTextLabel
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.apply {
            closeOverviewButton.setOnThrottledClickListener {
                dismiss()
            }
            // The sheet is dismissed first, then the host's onConfirm runs, so the confirmation
            // callback fires once per throttled tap.
            confirmButton.setOnThrottledClickListener {
                dismiss()
                listener.onConfirm()
            }

            //setup recycler
            dynamicFieldsRecycler.layoutManager = LinearLayoutManager(dynamicFieldsRecycler.context)
            dynamicFieldsRecycler.adapter = dynamicFieldsAdapter

            // get payment type from the fragment extras
            val paymentType = arguments?.getSerializable("EXTRA_PAYMENT_TYPE") as PaymentType
            // get payment model from the fragment extras
            val dataModel: PaymentModel? =
                arguments?.getParcelable("EXTRA_PAYMENT_MODEL")

            // --------------------------------------------------------------------
            // BIND DATA BASED ON PAYMENT MODEL VALUES
            // --------------------------------------------------------------------
            // bind data if we have a valid data model
            if (dataModel != null) {
                // list only the dynamic fields that have a value
                val fields = dataModel.dynamicFieldValues
                    .filterValues { it.isNotEmpty() }
                    .mapKeys { it.key.name }
                // Fields with empty values were dropped and each key replaced by its name; if two
                // keys share a name, mapKeys keeps the later entry. For example, one filled field
                // and one empty field give a single row. Assigning items does not refresh the
                // list, hence the notify call.
                dynamicFieldsAdapter.items = fields.entries.toList()
                dynamicFieldsAdapter.notifyDataSetChanged()

                val amount = dataModel.amount
                val serviceFee = dataModel.serviceFee
                // The total is amount plus fee for every type. For example, amount 100.0 and
                // serviceFee 2.5 give a formatted 102.5 here. The bills branch then shows 100.0
                // and 2.5 separately.
                totalAmountTextLabel.text = currencyFormatter.formatCurrency(amount + serviceFee)

                // set up dialog details based on payment type
                when (paymentType) {
                    // Both branches set the visibility of both groups, so neither depends on the
                    // layout's default visibility.
                    PaymentType.BILLS -> {
                        // toggle view visibility
                        billPaymentsDetailGroup.show()
                        cardlessWithdrawalDetailGroup.hide()

                        // bind data to the corresponding fields
                        billsAmountTextLabel.text = currencyFormatter.formatCurrency(amount)
                        serviceFeeTextLabel.text = currencyFormatter.formatCurrency(serviceFee)
                    }

                    // Cardless withdrawal shows the same serviceFee, but in the transaction-fee
                    // label instead of the service-fee label.
                    PaymentType.CARDLESS_WITHDRAWAL -> {
                        // toggle view visibility
                        cardlessWithdrawalDetailGroup.show()
                        billPaymentsDetailGroup.hide()

                        // service fee text
                        val serviceFeeText = if (serviceFee == 0.0) {
                            // Only a fee of exactly 0.0 shows the free string; any other value,
                            // including a tiny non-zero one, is formatted as currency.
                            getString(R.string.free)
                        } else {
                            // formatted service fee
                            currencyFormatter.formatCurrency(serviceFee)
                        }

                        // bind data to the corresponding fields
                        withdrawalAmountTextLabel.text = currencyFormatter.formatCurrency(amount)
                        transactionFeeTextLabel.text = serviceFeeText
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Clearing the adapter detaches it from the recycler. The adapter lives in the fragment's
        // scope and can outlive this view, so it would otherwise keep the destroyed recycler
        // reachable. This must run before binding is nulled.
        binding!!.dynamicFieldsRecycler.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The base dialog must be an ExpandableBottomSheetDialog for this cast. The sheet opens
        // fully expanded and can still be dragged down.
        return (super.onCreateDialog(savedInstanceState) as ExpandableBottomSheetDialog).apply {
            behavior.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                isDraggable = true
            }
        }
    }

    /**
     * Returns Nothing so each elvis lookup in onCreateView types as non-null; the message gives
     * the missing view's resource name.
     */
    private fun View.missingView(id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
}
