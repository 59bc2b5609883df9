package unnamed

/**
 * Loan screen contract covering form, terms, documents, progress, error, success and retry states.
 */
interface LoanView2 : BaseView {
    fun showLoanForm()
    fun showTerms()
    fun showSubmitted()
    fun onStart()
    fun onStop()
    fun showDetails()
    fun showProgress()
    fun getBinding(): ResetPasswordViewModel
    fun showError(message: String)
    fun hideProgress()
    fun goBack()
    fun showDocuments()
    fun showSuccess()
    fun showRetry()
}
