package unnamed

import androidx.recyclerview.widget.DiffUtil

/** RecyclerView's list differ callbacks under the names that the adapters' callbacks use. */
object ListDiffer {
    abstract class DiffCallback : DiffUtil.Callback()

    abstract class ItemComparator : DiffUtil.ItemCallback<Any>()
}

typealias DiffCallback = DiffUtil.Callback
