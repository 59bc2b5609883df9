/*
 * Shows each telemedicine plan as a card with a logo, a name and a short description, and passes a
 * tapped card's plan to a replaceable callback. Assigning plans does not refresh the list, so the
 * owner must notify the adapter afterwards.
 */
package com.jalmevex.mobile.ui.telemedicine.plans.available

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.mobile.databinding.ItemTelemedicinePlanBinding
import unnamed.TelemedicinePlanModel
import unnamed.setThrottledClickListener

internal class AvailablePlansAdapter : RecyclerView.Adapter<AvailablePlansAdapter.ViewHolder>() {

    /**
     * The no-op default ignores clicks until an owner sets a listener.
     */
    var onItemClickedListener: (TelemedicinePlanModel) -> Unit = { }
    var plans: List<TelemedicinePlanModel> = emptyList()

    override fun getItemCount() = plans.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val plan = plans[position]
        holder.binding.run {
            val context = root.context
            logo.setImageDrawable(ContextCompat.getDrawable(context, plan.logo))
            planNameLabel.text = plan.name
            descriptionLabel.text = plan.shortDescription
            // Each bind replaces the click listener, so a recycled holder reports the plan at its
            // current position rather than an earlier one.
            planCard.setThrottledClickListener {
                onItemClickedListener(plan)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemTelemedicinePlanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    inner class ViewHolder(val binding: ItemTelemedicinePlanBinding) : RecyclerView.ViewHolder(binding.root)
}
