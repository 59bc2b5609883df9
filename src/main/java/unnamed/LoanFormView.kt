/*
 * View contract for a loan form covering field errors, progress, clearing, submit and success
 * states, review, pickers and dialogs, plus members inherited from BaseView and BaseOtpView.
 */
package unnamed

interface LoanFormView : BaseView, BaseOtpView {

    val activityViewModel: DtLoanFormViewModel

    fun showNameError(errorString: String)
    fun showAmountError(errorString: String)

    fun showProgress()
    fun hideLoading()

    fun clearForm()

    fun showSubmitButton()
    fun showSuccess()
    fun showMessage17(message: String)

    fun showReview()
    fun showCategoryPicker()
    fun showCancelDialog()
    fun showDatePicker()
    fun showTermsDialog()

    fun showRetry()
}
