/*
 * Mission diff callback: rows count as the same item only when fully equal, and as having the same
 * contents when their ids match.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class UiItemDiffCallback : DiffUtil.ItemCallback<MissionModel>() {
    override fun areItemsTheSame(oldItem: MissionModel, newItem: MissionModel): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: MissionModel, newItem: MissionModel): Boolean {
        return oldItem.id == newItem.id
    }
}
