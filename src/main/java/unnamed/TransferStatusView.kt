package unnamed

/**
 * Each show method puts the screen into one transfer status state.
 */
interface TransferStatusView : BaseScreenView {
    fun showSuccess()
    fun showLoading()
    fun showRetry()
    fun showEmptyState()
    fun showFailure()
}
