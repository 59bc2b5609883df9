package unnamed

interface AddMemberView : BaseView {

    /**
     * getTransferOptions returns a TelemedicineSummaryViewModel and getSummary a
     * TelemedicinePersonalInfoViewModel; go by the types, not the names.
     */
    val transferOptions: TelemedicineSummaryViewModel

    val summary: TelemedicinePersonalInfoViewModel
    /**
     * Shows the progress bar.
     */
    fun showProgress()

    /**
     * Hides the progress bar.
     */
    fun hideProgress()

    fun showError()

    fun showSuccess()

    fun clearFields()
    fun showConfirm()

    fun goBack()

    fun showEmpty()


    /**
     * Refreshes the list.
     */
    fun refreshList()

    /**
     * Dismisses the current view.
     */
    fun dismiss()

    fun showHistory(historyList: List<DictionaryModel>)
}
