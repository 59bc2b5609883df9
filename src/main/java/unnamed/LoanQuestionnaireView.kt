/*
 * Declares what a questionnaire screen must show: questions, options, a date picker, loading,
 * submit results and documents. It also inherits the BaseOtpView and SecretEntryView members and
 * exposes a DtLoanFormViewModel through model.
 */
package unnamed

import com.jalmevex.networkingmodel.customer.loans.QuestionnaireOptions

import java.io.File

interface LoanQuestionnaireView : BaseOtpView, SecretEntryView {
    fun showMessage18(message: String)
    fun showContent()
    fun showQuestions(questions: List<PercentageQuestionnaireModel>)
    fun showOptions(options: List<QuestionnaireOptions>)
    fun showDatePicker()
    fun showLoading()
    fun hideLoading()
    fun showSubmitSuccess()
    fun showSubmitError()
    fun showEmptyQuestions()
    fun hideKeyboard()
    fun clearFocus()
    fun hideProgress()
    fun showDocument(file: File)
    val model: DtLoanFormViewModel
}
