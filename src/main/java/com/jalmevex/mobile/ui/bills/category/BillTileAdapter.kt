/*
 * Binds TileModel entries into tile cards. Each card shows the tile's drawable or, when there is
 * none, the first letter of its name. The owner sets the list and the click callback as plain
 * properties, and setting items does not notify the adapter.
 */
package com.jalmevex.mobile.ui.bills.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.mobile.domain.tiles.TileModel
import com.jalmevex.mobile.databinding.ItemTileBinding
import unnamed.setOnThrottledClickListener

class BillTileAdapter : RecyclerView.Adapter<BillTileAdapter.ViewHolder>() {
    var items: List<TileModel> = emptyList()
    /**
     * Defaults to a no-op, so taps before a listener is assigned do nothing.
     */
    var onItemClickListener: (TileModel) -> Unit = {}

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // Both branches reset the image and the initial because a recycled holder keeps whatever
        // the previous item set.
        item.image?.let {
            holder.binding.image.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    it
                )
            )
            holder.binding.logoInitial.text = null
        } ?: run {
            holder.binding.image.setImageDrawable(null)
            // first() throws on an empty name, so tiles without an image need a non-empty name.
            holder.binding.logoInitial.text = item.name.first().toString()
        }

        holder.binding.numberLabel.text = item.name
        // The click lambda captures the item being bound, so a recycled card reports its new item.
        // It reads onItemClickListener at tap time, so a listener assigned later still applies.
        holder.binding.cardView.setOnThrottledClickListener {
            onItemClickListener.invoke(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            ItemTileBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    inner class ViewHolder(val binding: ItemTileBinding) :
        RecyclerView.ViewHolder(binding.root)
}
