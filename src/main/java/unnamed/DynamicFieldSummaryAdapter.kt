/*
 * Shows name-value entries in RecyclerView rows. Assigning items replaces the whole list and
 * redraws every row, and each row binds one entry's key and value into its two labels.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.mobile.databinding.ItemDynamicFieldSummaryBinding

/**
 * The rows of a payment's filled-in fields: each field's name and the value entered.
 */
class DynamicFieldSummaryAdapter : RecyclerView.Adapter<DynamicFieldSummaryAdapter.ViewHolder>() {

    /**
     * Setting this always calls notifyDataSetChanged, even for an equal list. An empty list shows
     * no rows.
     */
    var items: List<Map.Entry<String, String>> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemDynamicFieldSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.nameLabel.text = items[position].key
        holder.binding.valueLabel.text = items[position].value
    }

    class ViewHolder(val binding: ItemDynamicFieldSummaryBinding) : RecyclerView.ViewHolder(binding.root)
}
