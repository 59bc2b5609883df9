package unnamed

/**
 * The choice of recovery: the shared state it is written to, the way on and the way back.
 */
interface TransactionListView {
    val sharedViewModel: ResetPasswordViewModel
    fun showRetry()
    fun dismiss()

    val router: ResetPasswordViewModel get() = sharedViewModel
}
