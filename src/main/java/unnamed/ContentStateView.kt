package unnamed

/**
 * View contract covering loading, empty, error, retry and refresh states.
 */
interface ContentStateView {
    fun showRetryButton()

    fun showLoading()

    fun showEmptyState()

    fun showErrorState()

    fun hideLoading()

    fun refreshContent()
}
