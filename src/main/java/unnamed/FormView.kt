package unnamed

interface FormView : BaseListener {
    /**
     * Each call takes exactly one FamilyMemberModel, not a collection of them.
     */
    fun showItems(member: FamilyMemberModel)
    fun showEmpty()
    fun showError()
    fun hideLoading()
    fun onContinue()
    fun removeMemberClicked(member: FamilyMemberModel)
}
