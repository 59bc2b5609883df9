package unnamed

/**
 * Adds loading account details, retry and close to the OTP confirmation view (BaseView2), which
 * the SwiftPay fragment is as a BaseConfirmationFragment.
 */
interface AccountDetailsView : BaseView2, BaseView {

    val accountDetails: PendingDirectDebitModel

    fun loadDetails(accountId: Long)

    fun showRetry()

    fun close()
}
