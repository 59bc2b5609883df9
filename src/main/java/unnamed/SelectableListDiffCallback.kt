/*
 * DiffUtil callback over two selectable lists that uses equals for both identity and content, so
 * an edited item is reported as removed and inserted, not changed.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class SelectableListDiffCallback<T>(
    var oldList: List<SelectableListItem<T>>,
    var newList: List<SelectableListItem<T>>
) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }
}
