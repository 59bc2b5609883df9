/*
 * Lists what a form screen must do: show titles, loading, progress, errors, results and warnings,
 * navigate, open links, and return its form state as a view model.
 */
package unnamed

interface FormStateView : BaseView, BaseOtpView {
    fun showTitle(title: String)
    fun showLoading()
    fun hideLoading()
    fun showError()
    fun showRetry()
    fun showNoResults()
    fun showProgress()
    fun hideProgress()
    fun navigateNext()
    fun getFormState(): TelemedicineSummaryViewModel
    fun showFormErrors()
    fun clearErrors()
    fun showSuccess()
    fun showWarning(message: String?)
    fun openUrl(url: String)
    fun dismiss()
}
