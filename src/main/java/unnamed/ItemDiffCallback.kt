package unnamed

class ItemDiffCallback : DiffHelper.ItemComparator<Any>() {

    override fun areContentsEqual(oldItem: Any, newItem: Any): Boolean {
        return oldItem as FamilyMemberModel == newItem as FamilyMemberModel
    }

    /**
     * Same item means the same instance, so an equal copy counts as new.
     */
    override fun areItemsSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem as FamilyMemberModel === newItem as FamilyMemberModel
    }
}
