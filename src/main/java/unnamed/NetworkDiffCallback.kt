/*
 * Item comparator for NetworkModel lists. Items are the same when their names match and have the
 * same contents when the whole models are equal. The casts throw for other types.
 */
package unnamed

class NetworkDiffCallback : ListDiffer.ItemComparator() {

    override fun areItemsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean {
        return (oldItem as NetworkModel).name == (newItem as NetworkModel).name
    }

    override fun areContentsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean {
        return (oldItem as NetworkModel) == (newItem as NetworkModel)
    }
}
