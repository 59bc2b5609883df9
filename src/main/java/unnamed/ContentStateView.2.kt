package unnamed

/**
 * Screen contract with three states: loading, error and content.
 */
interface ContentStateView {
    fun showLoading()
    fun showError()
    fun showContent()
}
