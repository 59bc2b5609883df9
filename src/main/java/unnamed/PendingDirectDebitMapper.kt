package unnamed

import com.jalmevex.networkingmodel.swiftpay.PendingDirectDebitResponse
import io.reactivex.functions.Function

class PendingDirectDebitMapper(private val dependencies: SwiftPayDependencies) :
    Function<PendingDirectDebitResponse, PendingDirectDebitModel> {

    override fun apply(t: PendingDirectDebitResponse): PendingDirectDebitModel {

        // The amount becomes display text here, and partnerReferenceNo becomes
        // transactionReferenceNo.
        return PendingDirectDebitModel(id = t.id,
            amountString = dependencies.currencyFormatter.formatCurrency(t.amount),
            merchantName = t.merchantName,
            merchantReferenceNo = t.merchantReferenceNo,
            transactionReferenceNo = t.partnerReferenceNo,
            validUntilDate = t.validUntil.parseDateTime("yyyy-MM-dd'T'HH:mm:ss"))
    }
}
