/*
 * Transfer screen with a pending withdrawal's title and details, progress and errors, and cancel,
 * confirm, clear and next steps.
 */
package unnamed

interface TransferScreen : BaseView, BaseOtpView {
    fun showTitle(title: String)
    fun showDetails(account: PendingWithdrawalModel)
    fun showProgress()
    fun hideProgress()
    fun showError()
    fun onCancel()
    fun onConfirm()
    fun showHint()
    fun onClear()
    fun onNext()
}
