/*
 * DiffUtil callback for lists of family member models.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback : DiffUtil.ItemCallback<FamilyMemberModel>() {

    override fun areContentsTheSame(oldItem: FamilyMemberModel, newItem: FamilyMemberModel): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: FamilyMemberModel, newItem: FamilyMemberModel): Boolean {
        // Identity, not equality: a recreated but equal object counts as a different item, even
        // though its contents compare the same.
        return oldItem === newItem
    }
}
