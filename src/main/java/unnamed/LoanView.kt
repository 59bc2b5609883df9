/*
 * Screen contract with loading toggles and separate callbacks for showing a DtLoanModel or a loan
 * application.
 */
package unnamed

import com.jalmevex.mobile.domain.loans.DtLoanModel
import com.jalmevex.mobile.domain.loans.LoanApplicationModel

interface LoanView {
    fun showLoading()
    fun showDtLoan(dtLoanModel: DtLoanModel)
    fun showLoanApplication(loanApplicationModel: LoanApplicationModel)
    fun hideLoading()
}
