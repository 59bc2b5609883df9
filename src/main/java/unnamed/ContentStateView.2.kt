package unnamed

/**
 * Screen contract with three states: loading, error and content. It shares its first name with
 * ContentStateView, the transfer summary's contract, so it stands under this one.
 */
interface ContentStateView3 {
    fun showLoading()
    fun showError()
    fun showContent()
}
