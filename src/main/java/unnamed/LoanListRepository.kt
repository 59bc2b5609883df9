/*
 * Fetches the customer's loans from LosService and turns them into display models for a loan list.
 */
package unnamed

import com.jalmevex.mobile.domain.loans.DtLoanModel
import com.jalmevex.networkingmodel.customer.loans.DtLoanStatus
import io.reactivex.Single
import java.util.Locale

class LoanListRepository(
    private val losService: LosService,
    private val currencyFormatter: CurrencyFormatter
) {

    /**
     * Keeps only the statuses allowed by isVisibleToUser, then sorts twice. sortedBy is stable, so
     * the second sort by status keeps the lowercase-note order among equal statuses. For example,
     * two loans of one status with notes "b" and "A" come out as "A" then "b".
     */
    fun loadActiveLoans(): Single<List<DtLoanModel>> =
        losService.getCustomerLoans(true).map { readLoansResponse ->
            readLoansResponse
                .filter { it.status.isVisibleToUser() }
                // sort first by loan note then by status
                .sortedBy { it.notes.orEmpty().lowercase(Locale.getDefault()) }
                .sortedBy { it.status }
                .map {
                    // A null next payment date leaves dueDate null rather than failing.
                    DtLoanModel(
                        id = it.id,
                        name = it.productName,
                        loanNumber = it.productNumber,
                        dueDate = it.nextPaymentDate?.formatIsoDate(dayMonthAbbrevYearFormat),
                        amountDueString = currencyFormatter.formatCurrency(it.totalPendingPayments),
                        status = it.status,
                        isOverDue = it.overdue
                    )
                }
        }

    /**
     * A null status, or any status not listed, hides the loan.
     */
    private fun DtLoanStatus?.isVisibleToUser(): Boolean = when (this) {
        DtLoanStatus.ACTIVE,
        DtLoanStatus.APPROVED,
        DtLoanStatus.CLOSED,
        DtLoanStatus.PAST_DUE_NON_PERFORMING -> true
        else -> false
    }
}
