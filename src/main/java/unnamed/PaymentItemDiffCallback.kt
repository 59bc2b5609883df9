package unnamed

import androidx.recyclerview.widget.DiffUtil

class PaymentItemDiffCallback : DiffUtil.ItemCallback<ProspectApplicationItem>() {
    /**
     * Both items must be ProspectApplicationItem; sameness is by id, contents by full equality.
     */
    override fun areItemsTheSame(oldItem: ProspectApplicationItem, newItem: ProspectApplicationItem): Boolean {
        oldItem as ProspectApplicationItem
        newItem as ProspectApplicationItem

        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ProspectApplicationItem, newItem: ProspectApplicationItem): Boolean {
        oldItem as ProspectApplicationItem
        newItem as ProspectApplicationItem

        return oldItem == newItem
    }
}
