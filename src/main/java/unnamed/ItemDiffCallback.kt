package unnamed

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback : DiffUtil.ItemCallback<FamilyMemberModel>() {

    override fun areContentsTheSame(oldItem: FamilyMemberModel, newItem: FamilyMemberModel): Boolean {
        return oldItem as FamilyMemberModel == newItem as FamilyMemberModel
    }

    /**
     * Same item means the same instance, so an equal copy counts as new.
     */
    override fun areItemsTheSame(oldItem: FamilyMemberModel, newItem: FamilyMemberModel): Boolean {
        return oldItem as FamilyMemberModel === newItem as FamilyMemberModel
    }
}
