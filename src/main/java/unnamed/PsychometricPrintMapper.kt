/*
 * Maps pre-approved loan details to a Single that loads the loan document file, using the
 * presenter's getLoanPrintUseCase with the model's loanId and the fixed print type.
 */
package unnamed

import com.jalmevex.mobile.ui.loans.dtloan.psychometrictest.DtLoanPsychometricTestPresenter
import com.jalmevex.networkingmodel.customer.loans.LoanPrintType
import io.reactivex.Single
import java.io.File

class PsychometricPrintMapper(
        private val presenter: DtLoanPsychometricTestPresenter,
        private val printType: LoanPrintType
) : Mapper<PreApprovedLoanDetailsModel, Single<File>> {
    /**
     * loanId is asserted non-null, so a model without one throws NullPointerException inside
     * apply, before any Single exists.
     */
    override fun apply(t: PreApprovedLoanDetailsModel): Single<File> {
        return presenter.getLoanPrintUseCase.loadLoanDocument(
                t.loanId!!,
                printType
        )
    }
}
