package unnamed

import androidx.recyclerview.widget.DiffUtil

/**
 * Availed plans are matched by id; content changes are detected with equals.
 */
class AvailedPlansDiffCallback : DiffUtil.ItemCallback<TelemedicineHistoryItemModel>() {

    override fun areItemsTheSame(oldItem: TelemedicineHistoryItemModel, newItem: TelemedicineHistoryItemModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: TelemedicineHistoryItemModel, newItem: TelemedicineHistoryItemModel): Boolean {
        return oldItem == newItem
    }
}
