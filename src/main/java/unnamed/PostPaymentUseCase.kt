/*
 * Sends a payment request to the payments API and returns the resulting TransferResponse as a
 * Single.
 */
package unnamed

import com.jalmevex.networkingmodel.payments.PaymentRequest
import com.jalmevex.networkingmodel.transfer.TransferResponse
import io.reactivex.Single

class PostPaymentUseCase(
    private val paymentsService: PaymentsApi
) {

    /**
     * Copies every argument unchanged into a PaymentRequest, in the order given. No validation
     * happens here, so the amount and codes reach the API exactly as supplied.
     */
    fun createTransfer(
        amount: Double,
        paymentGroup: String,
        productId: Long,
        serviceCode: String,
        dynamicFields: Map<String, String>
    ): Single<TransferResponse> {
        return paymentsService.makePayment(
            PaymentRequest(
                amount,
                paymentGroup,
                productId,
                serviceCode,
                dynamicFields
            )
        )
    }
}
