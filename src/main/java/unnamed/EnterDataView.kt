package unnamed

/**
 * The account-recovery details screen: each field's error, progress, and the ways on.
 */
interface EnterDataView : BaseView {
    fun showForm()
    fun showTerms()
    fun showSubmitted()
    fun showLoading()
    fun hideLoading()
    fun showDetails()
    fun showProgress()
    fun getSharedViewModel(): ResetPasswordViewModel
    fun showError(error: String?)
    fun hideProgress()
    fun goBack()
    fun showDocuments()
    fun showSuccess()
    fun showRetry()

    // The presenter's calls, under the names of the members above that do them.
    fun showLoanForm() = showForm()
    fun firstNameUpdated() = hideProgress()
    fun showNoNetwork() = onPinSuccess()
}
