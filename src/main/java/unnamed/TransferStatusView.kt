/*
 * Status screen contract. Unless overridden, showSuccess calls verifyErrorDialogRetryClicked and
 * showRetry calls onRetryRequested.
 */
package unnamed

interface TransferStatusView : BaseScreenView {
    fun verifyErrorDialogRetryClicked()
    fun showLoading()
    fun onRetryRequested()
    fun showEmptyState()
    fun showFailure()

    fun showSuccess() = verifyErrorDialogRetryClicked()
    fun showRetry() = onRetryRequested()
}
