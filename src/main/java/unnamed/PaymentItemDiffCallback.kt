/*
 * Tells a RecyclerView diff which prospect application items are the same entry and when that
 * entry needs rebinding.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class PaymentItemDiffCallback : DiffUtil.ItemCallback<ProspectApplicationItem>() {
    /**
     * Sameness is by id, contents by full equality.
     */
    override fun areItemsTheSame(oldItem: ProspectApplicationItem, newItem: ProspectApplicationItem): Boolean {
        // An item whose id is unchanged but whose fields differ counts as a change, not a removal
        // and an insert.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ProspectApplicationItem, newItem: ProspectApplicationItem): Boolean {
        return oldItem == newItem
    }
}
