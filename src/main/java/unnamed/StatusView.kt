package unnamed

/**
 * Minimal contract for loading, retry, content and message display states.
 */
interface StatusView {
    fun showLoading()

    fun hideLoading()

    fun showRetry()

    fun showContent()

    fun showMessage()
}
