package unnamed

/**
 * Adds loading account details, retry and close to the OTP confirmation view (BaseOtpView), which
 * the SwiftPay fragment is as a BaseConfirmationFragment.
 */
interface AccountDetailsView : BaseOtpView, BaseView {

    val accountDetails: PendingDirectDebitModel

    fun loadDetails(accountId: Long)

    fun showRetry()

    fun close()
}
