package unnamed

/**
 * Adds loading account details, retry and close to ConfirmationView2.
 */
interface AccountDetailsView : ConfirmationView2 {

    val accountDetails: PendingDirectDebitModel

    fun loadDetails(accountId: Long)

    fun showRetry()

    fun close()
}
