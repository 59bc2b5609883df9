/*
 * Fetches the pre-approved loan offer and reshapes it into display-ready text. Money amounts go
 * through the currency formatter, rates become two-decimal percentage strings in the device
 * locale, and fee and penalty entries are copied into local models. The mapping runs inside the
 * Single, so a failed fetch passes its error through and nothing is formatted.
 */
package unnamed

import android.content.Context
import com.jalmevex.mobile.R
import com.jalmevex.mobile.domain.loans.DtLoanFeeLocalModel
import com.jalmevex.mobile.domain.loans.DtLoanPenaltyFeeLocalModel
import io.reactivex.Single
import java.util.Locale

class PreApprovedLoanMapper(
    private val losService: LosService,
    private val currencyFormatter: CurrencyFormatter,
    private val context: Context
) {

    fun fetchPreApprovedLoan(): Single<PreApprovedLoanDetailsModel> =
            losService.getPreApprovedLoan().map {
                // A monthlyInterestRate of 1.5 gives "1.50%" in an English locale and "1,50%"
                // where a decimal comma is used. A null penalty stays null, and a penalty counts
                // as present only when its flag is set and its fixed amount is above zero.
                PreApprovedLoanDetailsModel(
                        id = it.id,
                        loanId = it.productId,
                        loanAmount = currencyFormatter.formatCurrency(it.principalAmount),
                        // the term is always one month
                        loanTerm = "1 ${context.resources.getQuantityString(R.plurals.month, 1, 1)}",
                        interestRate = "%.2f%%".format(Locale.getDefault(), it.monthlyInterestRate),
                        interestAmount = currencyFormatter.formatCurrency(it.interestAmount),
                        fees = it.fees.filter { it.feeAmount > 0 }.map {
                            // Only fees with a positive amount are kept, and their raw numbers are
                            // copied unformatted, unlike the loan totals.
                            DtLoanFeeLocalModel(
                                    feeAmount = it.feeAmount,
                                    feeDefinitionId = it.feeDefinitionId,
                                    feeName = it.feeName,
                                    feeType = it.feeType,
                                    fixedAmount = it.fixedAmount,
                                    percentageAmount = it.percentageAmount
                            )
                        },
                        netLoanProceeds = currencyFormatter.formatCurrency(it.releaseAmount),
                        numberOfDeductions = it.totalAmortizationNumber,
                        deductionPerDueDate = currencyFormatter.formatCurrency(it.nextPaymentAmount),
                        totalRepayment = currencyFormatter.formatCurrency(it.totalRepayment),
                        status = it.status,
                        penalty = it.penalty?.let { penalty ->
                            DtLoanPenaltyFeeLocalModel(
                                    percentage = "%.2f%%".format(Locale.getDefault(), penalty.percentage),
                                    fixedAmount = currencyFormatter.formatCurrency(penalty.fixedAmount),
                                    present = penalty.present && penalty.fixedAmount > 0
                            )
                        }
                )
            }
}
