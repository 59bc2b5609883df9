/*
 * Fetches a loan account's amortization entries from the LOS service and maps each, in the
 * service's order, to a display model with a simplified status, amount paid and formatted due
 * date; the mapping runs inside the returned Single.
 */
package unnamed

import com.jalmevex.networkingmodel.customer.loans.AmortizationStatus
import com.jalmevex.networkingmodel.customer.loans.DtLoanAmortizationStatus
import io.reactivex.Single

class AmortizationScheduleMapper(
    val losService: LosService
) {

    fun getAmortizationSchedule(loanAccountId: Long): Single<List<DtLoanAmortizationModel>> {
        return losService.getDtLoanAmortizations(loanAccountId).map {
            it.map {
                val amortizationNumber = it.amortizationNumber
                // Unpaid, pending and due collapse to pending and paid to complete; the two
                // overdue kinds count as missed only while the total amount still equals the
                // principal balance, e.g. total 500 with principal balance 500 is missed, with 300
                // partially paid.
                val status = when (it.status) {
                    DtLoanAmortizationStatus.UNPAID -> AmortizationStatus.PENDING
                    DtLoanAmortizationStatus.PENDING -> AmortizationStatus.PENDING
                    DtLoanAmortizationStatus.DUE -> AmortizationStatus.PENDING
                    DtLoanAmortizationStatus.OVERDUE -> {
                        // Could be missed but could be a partial payment
                        if (it.totalAmount == it.principalBalance) {
                            AmortizationStatus.MISSED
                        } else {
                            AmortizationStatus.PARTIALLY_PAID
                        }
                    }
                    DtLoanAmortizationStatus.PAST_DUE_NON_PERFORMING -> {
                        // Could be missed but could be a partial payment
                        if (it.totalAmount == it.principalBalance) {
                            AmortizationStatus.MISSED
                        } else {
                            AmortizationStatus.PARTIALLY_PAID
                        }
                    }
                    DtLoanAmortizationStatus.PAID -> AmortizationStatus.COMPLETE
                }
                val totalAmount = it.totalAmount
                // A paid entry reports its full total balance; any other subtracts the excess
                // amount, e.g. total balance 1000 with excess 200 shows 800 paid.
                val amountPaid = if (it.status == DtLoanAmortizationStatus.PAID) {
                    it.totalBalance
                } else {
                    it.totalBalance - it.totalExcessAmount
                }
                val dueDate = it.dueDate.formatIsoDate(dayMonthAbbrevYearFormat)
                DtLoanAmortizationModel(amortizationNumber, status, totalAmount, amountPaid, dueDate)
            }
        }
    }

}
