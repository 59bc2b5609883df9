package unnamed

import com.jalmevex.mobile.domain.loans.LoanApplicationModel

/**
 * View for a loan application screen: loading, error, summary and documents.
 */
interface LoanApplicationView2 : BaseView {
    fun showLoading()
    fun hideLoading()
    fun showError()
    fun showLoanSummary(loanApplication: LoanApplicationModel, summary: LoanSummary)
    fun showDocuments(documents: List<String>)
}
