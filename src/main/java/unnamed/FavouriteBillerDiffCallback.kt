/*
 * Diff callback over two replaceable lists of favourite biller items, compared by position. Two
 * items are the same when their models are equal. Their contents match only when enabled also
 * agrees.
 */
package unnamed

class FavouriteBillerDiffCallback(
    var oldList: List<FavouriteBillerItem>,
    var newList: List<FavouriteBillerItem>
) : ListDiffer.DiffCallback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        return oldList[oldItemPosition].model == newList[newItemPosition].model
    }

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        // Model equality is checked again here, so only a change in enabled counts as a content
        // change for an item that matched.
        return oldList[oldItemPosition].model == newList[newItemPosition].model &&
                oldList[oldItemPosition].enabled == newList[newItemPosition].enabled
    }
}
