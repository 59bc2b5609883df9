/*
 * Fetches one DT loan's details from the LOS service and turns the response into display-ready
 * strings in an AvailedDtLoanModel. The mapping runs inside the Single's map, so it happens once
 * per subscription. Any exception thrown while formatting, such as a date that fails to parse,
 * reaches the subscriber as an error. Amounts go through CurrencyFormatter with its default locale
 * and currency arguments.
 */
package unnamed

import android.content.Context
import com.jalmevex.mobile.R
import com.jalmevex.mobile.domain.loans.AvailedDtLoanModel
import com.jalmevex.mobile.domain.loans.DtLoanFeeLocalModel
import com.jalmevex.networkingmodel.customer.loans.DtLoanStatus
import io.reactivex.Single
import org.joda.time.format.DateTimeFormat
import java.util.Locale

/**
 * Loads the details of an availed DT loan and maps them to [AvailedDtLoanModel].
 */
class AvailedDtLoanUseCase(private val losService: LosService,
                           private val currencyFormatter: CurrencyFormatter,
                           private val context: Context) {

    /**
     * Arguments to AvailedDtLoanModel are positional, so their order must match its constructor.
     * The interest rate is printed with two decimals in the device locale, so 1.5 becomes "1.50%".
     * The term is always one month, and only fees with an amount above zero are kept.
     */
    fun loadAvailedDtLoan(loanId: Long): Single<AvailedDtLoanModel> {
        return losService.getDtLoanDetails(loanId)
                .map { dtLoanResponse ->
                    AvailedDtLoanModel(
                            dtLoanResponse.productName,
                            dtLoanResponse.productNumber,
                            dtLoanResponse.id,
                            currencyFormatter.formatCurrency(dtLoanResponse.totalPendingPayments),
                            dtLoanResponse.totalPendingPayments,
                            "1 ${context.resources.getQuantityString(R.plurals.month, 1, 1)}",
                            String.format(Locale.getDefault(), "%.2f%%", dtLoanResponse.monthlyInterestRate),
                            currencyFormatter.formatCurrency(dtLoanResponse.advanceInterestAmount),
                            dtLoanResponse.fees
                                    .filter { it.feeAmount > 0 }
                                    .map { DtLoanFeeLocalModel(it.feeAmount, it.feeDefinitionId, it.feeName,
                                            it.feeType, it.fixedAmount, it.percentageAmount) },
                            currencyFormatter.formatCurrency(dtLoanResponse.releaseAmount),
                            dtLoanResponse.totalAmortizationNumber.toInt(),
                            currencyFormatter.formatCurrency(
                                    if (dtLoanResponse.status == DtLoanStatus.CLOSED) {
                                        // A closed loan has no next payment, so the principal
                                        // shown comes from the last payment.
                                        dtLoanResponse.lastPaymentPrincipalAmount
                                    } else {
                                        dtLoanResponse.nextPaymentPrincipalAmount
                                    }
                            ),
                            currencyFormatter.formatCurrency(dtLoanResponse.totalRepayment),
                            dtLoanResponse.nextPaymentDate?.let {
                                it.formatIsoDate(dayMonthFullYearFormat)
                            },
                            currencyFormatter.formatCurrency(dtLoanResponse.nextPaymentAmount),
                            dtLoanResponse.createdOn.formatIsoDate(dayMonthFullYearFormat),
                            dtLoanResponse.nextPaymentDate?.let {
                                // The next payment date is parsed strictly as yyyy-MM-dd with a US
                                // locale and reprinted. When the date is null, both date fields
                                // are null.
                                dayMonthFullYearFormat.print(
                                        DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.US).parseDateTime(it)
                                )
                            }
                    )
                }
    }
}
