package unnamed

/**
 * Contract (or protocol) between presenter and view to regulate loading states
 */
interface LoadingView {

    fun showLoading()
    fun hideLoading()
    /**
     * Toggles the view's retry action separately from showing or hiding loading.
     */
    fun setRetryEnabled(enabled: Boolean)

}
