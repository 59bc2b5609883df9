/*
 * Declares a presenter's calls on an availed loan screen: loan list, loading, empty, retry, step
 * progress and loan details.
 */
package unnamed

import com.jalmevex.mobile.domain.loans.AvailedDtLoanModel

interface AvailedDtLoanView : SecretEntryView {
  fun showLoans(models: List<DtLoanAmortizationModel>)

  fun showLoading()

  fun hideLoading()

  fun showEmpty()

  fun showRetry()

  fun showStep(progress: Int)

  fun showDetails(technicalId: String, loan_details: String)

  fun showLoanDetail(amortizationModel: AvailedDtLoanModel)
}
