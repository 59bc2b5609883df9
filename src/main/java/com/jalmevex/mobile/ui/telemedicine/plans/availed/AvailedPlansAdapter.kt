/*
 * Shows a paged list of a user's telemedicine plans, where each row's layout depends on the plan's
 * status. getItemViewType turns the status into a view type, and onCreateViewHolder inflates the
 * active or the inactive binding for it. onBindViewHolder then fills whichever binding the holder
 * carries from a TelemedicineHistoryItemModel. Row taps reach the caller through
 * onItemClickedListener, which the host replaces after building the adapter.
 */
package com.jalmevex.mobile.ui.telemedicine.plans.availed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.ItemAvailedTelemedicinePlanActiveBinding
import com.jalmevex.mobile.databinding.ItemAvailedTelemedicinePlanInactiveBinding
import com.jalmevex.mobile.domain.telemedicine.TelemedicineDetailType
import com.jalmevex.networkingmodel.telemedicine.PaymentIntervalType
import com.jalmevex.networkingmodel.telemedicine.TelemedicineStatus
import java.util.Locale
import unnamed.AvailedPlansDiffCallback
import unnamed.TelemedicineHistoryItemModel
import unnamed.setOnDebouncedClickListener

internal class AvailedPlansAdapter :
    PagedListAdapter<TelemedicineHistoryItemModel, RecyclerView.ViewHolder>(AvailedPlansDiffCallback()) {

    /**
     * Starts as a no-op, so taps before the host assigns a listener do nothing; each bind's click
     * lambda reads this property when it runs, so a later assignment also applies to rows already
     * bound.
     */
    var onItemClickedListener: (TelemedicineHistoryItemModel) -> Unit = {}

    // 0 uses the active layout, 1 and 2 use the inactive layout
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)?.status ?: return 0) {
            TelemedicineStatus.ACTIVE -> 0
            // CANCELLED and PENDING share type 2, and EXPIRED has type 1, yet onCreateViewHolder
            // inflates the same inactive layout for both types.
            TelemedicineStatus.CANCELLED -> 2
            TelemedicineStatus.PENDING -> 2
            TelemedicineStatus.EXPIRED -> 1
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder,
        // or throws.
        val viewHolder = holder as ViewHolder
        // Binding needs a non-null getItem(position). getItemViewType tolerates null and picks type 0,
        // but binding such a row throws.
        val item = requireNotNull(getItem(position))
        with(viewHolder.binding) {
            // Branches on the binding class that onCreateViewHolder picked for the view type, so
            // the status decides which branch fills the row.
            when (this) {
                is ItemAvailedTelemedicinePlanActiveBinding -> {
                    when (item.detailType) {
                        TelemedicineDetailType.IDOC -> {
                            // A one-time plan shows the bare amount, while any other interval
                            // appends the lowercased monthly_payment string; for example, if that
                            // string reads "Monthly Payment", an amount of "500" becomes "500
                            // monthly payment".
                            val amountString =
                                when (item.paymentIntervalType) {
                                    PaymentIntervalType.ONE_TIME -> item.amount
                                    else ->
                                        item.amount +
                                        " " +
                                        holder.itemView.context
                                            .getString(
                                                R.string.monthly_payment
                                            )
                                            .lowercase(
                                                Locale.US
                                            )
                                }
                            // For a one-time plan this label shows when coverage ends, and for a
                            // recurring plan it shows the next payment.
                            val nextPaymentString =
                                if (item.paymentIntervalType ==
                                    PaymentIntervalType.ONE_TIME) {
                                    item.expirationDate
                                } else {
                                    item.nextPayment
                                }
                            coverageOrSubscriptionLabel.text = nextPaymentString
                            priceLabel.text = amountString
                        }
                        // RURALNET rows show the amount with no interval suffix, and also rewrite
                        // the captions of three label rows to subscription wording.
                        TelemedicineDetailType.RURALNET -> {
                            this.priceLabel.text = item.amount
                            this.premiumOrAmountLabel.text =
                                holder.itemView.context.getString(R.string.amount)
                            this.coverageOrSubscriptionLabel.text =
                                holder.itemView.context.getString(R.string.telemedicine_subscription_time)
                            this.periodCoveredOrSubscriptionLabel.text =
                                holder.itemView.context.getString(R.string.telemedicine_subscription)
                        }
                    }

                    // item.logo is used as a drawable resource id, resolved against the row's
                    // context.
                    logo.setImageDrawable(
                        ContextCompat.getDrawable(holder.itemView.context, item.logo)
                    )

                    planNameLabel.text = item.name
                    providerLabel.text = item.provider

                    // The listener is set again on every bind so that it captures this position's
                    // item and not one from an earlier bind of a recycled holder.
                    planCard.setOnDebouncedClickListener {
                        onItemClickedListener(item)
                    }
                }
                is ItemAvailedTelemedicinePlanInactiveBinding -> {
                    // Same amount rule as the IDOC active row: the suffix is added for every
                    // interval except ONE_TIME.
                    val amountString =
                        when (item.paymentIntervalType) {
                            PaymentIntervalType.ONE_TIME -> item.amount
                            else ->
                                item.amount +
                                " " +
                                holder.itemView.context
                                    .getString(
                                        R.string.monthly_payment
                                    )
                                    .lowercase(
                                        Locale.US
                                    )
                        }

                    logo.setImageDrawable(
                        ContextCompat.getDrawable(holder.itemView.context, item.logo)
                    )
                    planNameLabel.text = item.name
                    priceLabel.text = amountString
                    providerLabel.text = item.provider
                    planCard.setOnDebouncedClickListener {
                        onItemClickedListener(item)
                    }
                    // An ACTIVE status is never expected here, since getItemViewType sends ACTIVE
                    // to type 0, which inflates the active binding. The status!! calls rely on a
                    // null status also mapping to type 0.
                    val statusBackground =
                        when (item.status!!) {
                            TelemedicineStatus.ACTIVE -> throw IllegalStateException("Invalid Status")
                            // PENDING reuses the cancelled background and the same primary text
                            // colour as CANCELLED, so only EXPIRED looks different.
                            TelemedicineStatus.CANCELLED -> R.drawable.bg_telemedicine_cancelled
                            TelemedicineStatus.PENDING -> R.drawable.bg_telemedicine_cancelled
                            TelemedicineStatus.EXPIRED -> R.drawable.bg_telemedicine_expired
                        }
                    val statusColor =
                        when (item.status!!) {
                            TelemedicineStatus.ACTIVE -> throw IllegalStateException("Invalid Status")
                            TelemedicineStatus.CANCELLED -> R.color.colorPrimary
                            TelemedicineStatus.PENDING -> R.color.colorPrimary
                            TelemedicineStatus.EXPIRED -> R.color.mid_02
                        }
                    // The enum name is lowercased and then capitalized, so EXPIRED shows as
                    // "Expired" and PENDING as "Pending".
                    this.statusLabel.text =
                        item.status!!.name.lowercase(Locale.US).capitalize(Locale.US)
                    this.statusLabel.background =
                        ContextCompat.getDrawable(holder.itemView.context, statusBackground)
                    this.statusLabel.setTextColor(
                        ContextCompat.getColor(holder.itemView.context, statusColor)
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // View type 0 comes only from ACTIVE or a missing item or status in getItemViewType.
            0 ->
                ViewHolder(
                    ItemAvailedTelemedicinePlanActiveBinding.inflate(inflater, parent, false)
                )
            // Types 1 and 2 share one layout, and the status colouring in onBindViewHolder is what
            // tells them apart on screen.
            1, 2 ->
                ViewHolder(
                    ItemAvailedTelemedicinePlanInactiveBinding.inflate(inflater, parent, false)
                )
            else -> throw IllegalStateException("Invalid view type : $viewType")
        }
    }

    /**
     * Holds the binding as the general ViewBinding type so that one holder class serves both
     * layouts; onBindViewHolder recovers the concrete binding class with is checks.
     */
    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
}
