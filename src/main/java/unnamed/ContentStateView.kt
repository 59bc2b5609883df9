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

/**
 * Screen contract with three states: loading, error and content. It shares its first name with
 * ContentStateView, the transfer summary's contract, so it stands under this one.
 */
interface ContentStateView3 {
    fun showLoading()
    fun showError()
    fun showContent()
}
