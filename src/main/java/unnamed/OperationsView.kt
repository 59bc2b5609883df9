package unnamed

/**
 * state lets the caller read the view's current ResetPasswordViewModel.
 */
interface OperationsView : BaseView, BaseOtpView {

    fun showLoader()
    fun showDetails()
    fun showSuccess()
    fun showPending()
    fun hideLoader()
    val state: ResetPasswordViewModel
    fun showEmpty()
    fun showRetry()

    // The presenter's calls, under the names of the members above that do them.
    fun hideProgress() = hideLoader()
    fun onPasswordChanged() = showRetry()
    fun hide() = hideLoader()
}
