/*
 * Loans screen contract: progress, empty, content and error states, lifecycle and keyboard hooks,
 * and the form view model.
 */
package unnamed

interface LoansView : BaseView {
    fun showProgress()
    fun hideProgress()
    fun showEmptyState()
    fun getState(): DtLoanFormViewModel
    fun onRefresh()
    fun showContent()
    fun showError(msg: String)
    fun clearError()
    fun onStart()
    fun onStop()
    fun finishScreen()
    fun dismissKeyboard()
}
