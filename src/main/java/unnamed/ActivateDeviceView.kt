package unnamed

interface ActivateDeviceView : BaseView {

    fun showLoading()

    fun hideLoading()

    fun showRetry()

    fun showEmpty()

    /**
     * Both the id and the name are passed, so no lookup is needed here.
     */
    fun showLoanDetails(loanId: String, loanName: String)
}
