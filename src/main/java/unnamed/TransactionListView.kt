package unnamed

/**
 * List screen contract: a router accessor, a retry prompt and dismissal.
 */
interface TransactionListView {
    fun getRouter(): ResetPasswordViewModel
    fun showRetry()
    fun dismiss()
}
