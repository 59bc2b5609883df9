/*
 * Screen contract for a loan application's details: loading and error states, a summary pairing
 * the application with its product details, and a list of documents.
 */
package unnamed

import com.jalmevex.mobile.domain.loans.LoanApplicationModel

interface LoanApplicationDetailsView : BaseView {
    fun showLoading()
    fun hideLoading()
    fun showError()
    fun showLoanSummary(loanApplication: LoanApplicationModel, summary: LoanProductDetailsModel)
    fun showDocuments(documents: List<String>)
}
