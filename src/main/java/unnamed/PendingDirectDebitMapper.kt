/*
 * RxJava mapping function that turns a pending direct debit response into its model. It formats
 * the amount through the shared currency formatter and parses validUntil; the other fields pass
 * through unchanged.
 */
package unnamed

import com.jalmevex.networkingmodel.swiftpay.PendingDirectDebitResponse
import io.reactivex.functions.Function

class PendingDirectDebitMapper(private val dependencies: SwiftPayDependencies) :
    Function<PendingDirectDebitResponse, PendingDirectDebitModel> {

    /**
     * validUntil is parsed with a pattern that has seconds precision and no zone or fraction.
     */
    override fun apply(t: PendingDirectDebitResponse): PendingDirectDebitModel {

        // The amount becomes display text here.
        return PendingDirectDebitModel(id = t.id,
            amount = dependencies.currencyFormatter.formatCurrency(t.amount),
            merchantName = t.merchantName,
            merchantReferenceNo = t.merchantReferenceNo,
            partnerReferenceNo = t.partnerReferenceNo,
            validUntil = t.validUntil.parseDateTime("yyyy-MM-dd'T'HH:mm:ss"))
    }
}
