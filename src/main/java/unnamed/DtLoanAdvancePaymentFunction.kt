package unnamed

import com.jalmevex.networkingmodel.customer.loans.DtLoanAdvancePaymentRequest
import com.jalmevex.networkingmodel.customer.loans.DtLoanAdvancePaymentResponse
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Pays the DT loan in advance from the given account: the amount to pay goes to the loan.
 */
class DtLoanAdvancePaymentFunction(
    private val useCase: LosAccountServices,
    private val loanId: Long,
    private val amount: Double
) : Function<AccountModel, Single<DtLoanAdvancePaymentResponse>> {

    override fun apply(account: AccountModel): Single<DtLoanAdvancePaymentResponse> =
        useCase.losService.dtLoanAdvancePayment(loanId, DtLoanAdvancePaymentRequest(account.id, amount, loanId))
}
