package unnamed

import com.jalmevex.mobile.domain.payments.PaymentProductModel
import io.reactivex.Single

/** The payment products of a group ("TOP_UP", "EPIN"), narrowed to a product group such as a network's regular or promo load. */
class GetPaymentProductsUseCase(private val paymentsApi: PaymentsApi, private val mapper: PaymentProductMapper) {
    fun get(group: String, productGroup: String?): Single<List<PaymentProductModel>> =
        paymentsApi.getBills(group, productGroup).map(mapper)
}
