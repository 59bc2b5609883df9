package unnamed

import com.jalmevex.mobile.ui.loans.dtloan.psychometrictest.DtLoanPsychometricTestPresenter
import com.jalmevex.networkingmodel.customer.loans.LoanPrintType

class PsychometricPrintMapper<T, R>(
        private val presenter: DtLoanPsychometricTestPresenter,
        private val printType: LoanPrintType
) : Mapper<PreApprovedLoanDetailsModel, Any> {
    override fun apply(t: PreApprovedLoanDetailsModel): Any {
        // loanId must be set; a null one throws NullPointerException before the use case runs.
        return presenter.getLoanPrintUseCase.loadLoanDocument(
                t.loanId!!,
                printType
        )
    }
}
