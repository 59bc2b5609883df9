/*
 * Maps an account to a loan advance payment by calling losService synchronously with loanId and a
 * request built from the account id, the fixed amount and loanId again.
 */
package unnamed

import com.jalmevex.networkingmodel.customer.loans.DtLoanAdvancePaymentRequest

class LoanAdvancePaymentMapper<T, R>(
    private val owner: LosAccountServices,
    private val loanId: Long,
    private val amount: Double
) : Mapper<AccountModel, LosDtLoanAdvancePaymentResponse> {
    override fun apply(it: AccountModel): LosDtLoanAdvancePaymentResponse =
        owner.losService.dtLoanAdvancePayment(
            loanId,
            DtLoanAdvancePaymentRequest(it.id, amount, loanId)
        )
}
