/*
 * Lists what the loan documents screen must do: show progress, documents, empty or error states,
 * and messages.
 */
package unnamed

interface LoanDocumentsView : BaseListener {
    fun showProgress()
    fun showDocuments(documents: List<PercentageQuestionnaireModel>)
    fun showNoDocuments()
    fun showError()
    fun hideLoading()
    fun showLoading()
    fun navigateBack()
    fun showMessage(message: String)
    fun dispose()
}
