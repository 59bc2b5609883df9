package unnamed

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/** The paged list adapter under the code's own name; n reads the item at a position (null while it loads). */
abstract class a10<T, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) : PagedListAdapter<T, VH>(diffCallback) {
    fun n(position: Int): T? = getItem(position)
}
