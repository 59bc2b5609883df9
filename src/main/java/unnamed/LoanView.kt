package unnamed

import com.jalmevex.mobile.domain.loans.DtLoanModel
import com.jalmevex.mobile.domain.loans.LoanApplicationModel

interface LoanView {
    fun showLoading()
    fun showDtLoan(dtLoanModel: DtLoanModel)
    /**
     * Unlike showDtLoan, this accepts a null loan application model.
     */
    fun showLoanApplication(loanApplicationModel: LoanApplicationModel?)
    fun hideLoading()
}
