package unnamed

interface ActivateDeviceView : BaseView, BaseOtpView {

    fun showLoading()

    fun hideLoading()

    fun onLoginSuccess()

    fun showEmpty()

    /**
     * Both the id and the name are passed, so no lookup is needed here.
     */
    fun showLoanDetails(loanId: String, loanName: String)

    // The presenter's calls, under the names of the members above that do them.
    fun showRetry() = onLoginSuccess()
    fun hideProgress() = showEmpty()
}
