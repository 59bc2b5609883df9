package com.jalmevex.mobile.ui.telemedicine.onbehalfof.duration

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.mobile.R
import unnamed.CurrencyFormatter
import com.jalmevex.mobile.databinding.ItemTelemedicineDurationBinding
import unnamed.PlanDuration
import unnamed.setDebouncedClickListener

class TelemedicineDurationAdapter(val currencyFormatter: CurrencyFormatter) :
    RecyclerView.Adapter<TelemedicineDurationAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemTelemedicineDurationBinding) :
        RecyclerView.ViewHolder(binding.root)

    // this trigger only on click
    var onItemClickListener: (PlanDuration) -> Unit = {}

    /**
     * Assigning a new list does not notify the adapter.
     */
    var durations: List<PlanDuration> = emptyList()

    /**
     * Matched to rows with ==, so it need not be the same instance as a list item. Null leaves
     * every row unchecked.
     */
    var selectedDuration: PlanDuration? = null

    override fun getItemCount() = durations.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val duration = durations[position]

        val binding = holder.binding

        binding.durationRadioButton.text = holder.itemView.context.getString(
            R.string.telemedicine_plan_duration_quantity,
            duration.quantity.toString()
        )

        binding.durationAmountLabel.text = currencyFormatter.formatCurrency(duration.amount)

        binding.durationRadioButton.isChecked = duration == selectedDuration

        binding.root.isSelected = duration == selectedDuration

        // The listener runs before selectedDuration is updated, so inside it selectedDuration
        // still holds the previous choice. No rows are rebound here.
        binding.root.setDebouncedClickListener {
            // trigger the click listener
            onItemClickListener(duration)
            // update the selected duration
            selectedDuration = duration
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The attach flag is false because RecyclerView adds the row itself.
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_telemedicine_duration, parent, false)

        return ViewHolder(ItemTelemedicineDurationBinding.bind(view))
    }
}
