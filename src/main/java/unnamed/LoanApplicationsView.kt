/*
 * Declares a presenter's calls on a loan applications screen: loan id, loading, one application,
 * availed loans and the empty state.
 */
package unnamed

import com.jalmevex.mobile.domain.loans.AvailedLoanModel
import com.jalmevex.mobile.domain.loans.LoanApplicationModel

interface LoanApplicationsView : SecretEntryView {
  fun showLoanId(technicalId: Long)

  fun showLoading()

  fun hideLoading()

  fun showApplication(models: LoanApplicationModel)

  fun showEmpty()

  fun showAvailedLoans(availedLoans: List<AvailedLoanModel>)
}
