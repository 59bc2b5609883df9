package unnamed

/**
 * getState lets the caller read the view's current ResetPasswordViewModel.
 */
interface OperationsView : BaseView2 {

    fun showLoader()
    fun showDetails()
    fun showSuccess()
    fun showPending()
    fun hideLoader()
    fun getState(): ResetPasswordViewModel
    fun showEmpty()
    fun showRetry()
}
