package unnamed

/**
 * Screen contract for plan loading, retry, error and empty states.
 */
interface PlanView : BaseView {

    fun showLoading()

    fun showRetry()

    fun showNetworkError()

    fun showLoanDetails()

    fun showEmptyState()

    fun hideProgress()

    fun showPlans()

    fun dismissDialog()

    fun getPresenter(): TelemedicineSummaryViewModel

}
