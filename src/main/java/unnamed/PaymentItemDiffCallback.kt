package unnamed

class PaymentItemDiffCallback : ItemComparator() {
    /**
     * Both items must be ProspectApplicationItem; sameness is by id, contents by full equality.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as ProspectApplicationItem
        newItem as ProspectApplicationItem

        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as ProspectApplicationItem
        newItem as ProspectApplicationItem

        return oldItem == newItem
    }
}
