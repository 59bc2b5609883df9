package unnamed

/**
 * What the advance payment success screen asks of its presenter: reload the paid loan, and leave
 * the screen one way or another.
 */
interface LoanDetailsRefreshView {
    fun onRetry()

    fun onBackPressed()

    fun refreshLoanDetails()

    fun onDismiss()
}
