package unnamed

interface HistoryPresenterContract {

    fun showProgress()
    fun hideProgress()
    fun showContent()
    /**
     * Opens the details of the history item that was tapped.
     */
    fun showError(model: ProspectApplicationItem)
}
