package unnamed

/**
 * Screen contract adding details, empty, loading and error states to BaseListener.
 */
interface ApplicationDetailsView : BaseListener {
    fun refreshContent()
    fun showDetails(operationDetails: OperationSummary)
    fun showEmptyState()
    fun showLoading()
    fun hideLoading()
    fun showError()
}
