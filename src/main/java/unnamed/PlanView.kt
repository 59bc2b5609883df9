/*
 * View contract for a plan screen's loading, retry, error, empty, plan and dialog states.
 */
package unnamed

interface PlanView : BaseView {

    fun showLoading()

    fun showRetry()

    fun showNetworkError()

    fun showAvailedPlanDetails()

    fun showEmptyState()

    fun hideProgress()

    fun showPlans()

    fun dismissDialog()

    val _presenter: TelemedicineSummaryViewModel

}
