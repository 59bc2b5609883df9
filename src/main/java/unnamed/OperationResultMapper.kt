/*
 * Turns an operation response and the requested amount into a display summary, formatting the
 * amount as currency and converting validUntil into whole minutes left.
 */
package unnamed

import com.jalmevex.networkingmodel.customer.operation.OperationOutput
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormatter

class OperationResultMapper(
    private val currencyFormatter: CurrencyFormatter,
    private val dateTimeFormatter: DateTimeFormatter
) {

    fun buildSummary(
        response: OperationOutput,
        amount: Double,
        transactionHistory: List<TransferFeeModel>?
    ): OperationSummaryModel {
        // Long division truncates toward zero: validUntil 5 min 50 s ahead gives 350000 ms, then
        // 350 s, then 5; once expired, the result is zero or negative.
        return OperationSummaryModel(
            id = response.id,
            amount = currencyFormatter.formatCurrency(amount),
            referenceNumber = response.referenceNumber,
            serviceCharge = response.serviceCharge,
            // whole minutes left until the operation expires
            timeRemaining = ((dateTimeFormatter.parseMillis(response.validUntil) - DateTime.now().millis)
                    / 1000 / 60).toInt(),
            fees = transactionHistory
        )
    }
}
