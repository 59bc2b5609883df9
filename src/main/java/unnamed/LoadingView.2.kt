package unnamed

/**
 * View contract with only the loading indicator toggle.
 */
interface LoadingView {
    fun showLoading()
    fun hideLoading()
}
