/*
 * Shows a list of loan amortization entries as RecyclerView rows, each with a formatted amount, a
 * due date, a status icon and a status label. onCreateViewHolder inflates the row binding.
 * onBindViewHolder then maps the entry's status to an icon, a string and an amount color and
 * writes them into that binding. The currency formatter is resolved through Koin the first time it
 * is used.
 */
package com.jalmevex.mobile.ui.loans.dtloan.amoritzationschedule.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.jalmevex.mobile.R

import org.koin.core.KoinComponent
import org.koin.core.inject

import unnamed.CurrencyFormatter
import unnamed.DtLoanAmortizationModel
import com.jalmevex.networkingmodel.customer.loans.AmortizationStatus
import com.jalmevex.mobile.databinding.ItemJalmevexLoanAmortizationScheduleBinding

class DtLoanAmortizationAdapter : RecyclerView.Adapter<DtLoanAmortizationAdapter.AmortizationViewHolder>(), KoinComponent {

    /**
     * Resolved lazily by Koin's inject delegate on the first bind, not when the adapter is built.
     */
    private val currencyFormatter: CurrencyFormatter by inject()

    /**
     * Has no custom setter, so assigning a new list does not notify the adapter; rows change only
     * after the caller signals the change.
     */
    var items: List<DtLoanAmortizationModel> = emptyList()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: AmortizationViewHolder, position: Int) {
        val item = items[position]

        // Each of these three when expressions has no else branch, so a new AmortizationStatus
        // value fails to compile until it is handled here and in the next two.
        val drawable = when (item.status) {
            AmortizationStatus.COMPLETE -> R.drawable.ic_dt_loan_completed
            AmortizationStatus.PENDING -> R.drawable.ic_dt_loan_pending
            AmortizationStatus.PARTIALLY_PAID -> R.drawable.ic_dt_loan_partially_paid
            AmortizationStatus.MISSED -> R.drawable.ic_dt_loan_missed_payment
        }

        val statusString = when (item.status) {
            AmortizationStatus.COMPLETE -> holder.itemView.context.getString(R.string.dt_loans_completed)
            AmortizationStatus.PENDING -> holder.itemView.context.getString(R.string.dt_loans_pending)
            AmortizationStatus.PARTIALLY_PAID -> holder.itemView.context.getString(R.string.dtloans_partial_payment_status)
            AmortizationStatus.MISSED -> holder.itemView.context.getString(R.string.dtloans_missed_payment_status)
        }

        // COMPLETE and PENDING share the primary color, so only partially paid and missed amounts
        // stand out.
        val textColor = when (item.status) {
            AmortizationStatus.COMPLETE -> R.color.colorPrimary
            AmortizationStatus.PENDING -> R.color.colorPrimary
            AmortizationStatus.PARTIALLY_PAID -> R.color.dt_loan_yellow
            AmortizationStatus.MISSED -> R.color.dt_loan_red_01
        }

        holder.binding.apply {
            amortizationAmountTextLabel.text = currencyFormatter.formatCurrency(item.amount)

            // textColor is a resource id, and ContextCompat.getColor turns it into the color value
            // that setTextColor needs.
            amortizationAmountTextLabel.setTextColor(ContextCompat.getColor(root.context, textColor))
            amortizationDateTextLabel.text = item.dueDate
            amortizationScheduleLogo.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    drawable
                )
            )
            amortizationStatusTextLabel.text = statusString
        }
    }

    /**
     * attachToParent is false because RecyclerView adds each row view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AmortizationViewHolder(
        ItemJalmevexLoanAmortizationScheduleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    inner class AmortizationViewHolder(val binding: ItemJalmevexLoanAmortizationScheduleBinding) :
        RecyclerView.ViewHolder(binding.root)
}
