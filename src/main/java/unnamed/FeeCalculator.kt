/*
 * Packs the amount, payment group, product id, service code and dynamic field values into one fee
 * request and returns the service's Single unchanged.
 */
package unnamed

import com.jalmevex.networkingmodel.customer.payments.CalculateFeesRequest
import com.jalmevex.networkingmodel.customer.payments.CalculateFeesResponse
import io.reactivex.Single

class FeeCalculator(private val paymentsService: PaymentsApi) {

    fun calculateFees(amount: Double,
                      paymentGroup: String,
                      productId: Long,
                      serviceCode: String,
                      dynamicFields: Map<String, String>): Single<CalculateFeesResponse> {
        return paymentsService.calculateFee(CalculateFeesRequest(amount, paymentGroup, productId, serviceCode, dynamicFields))
    }
}
