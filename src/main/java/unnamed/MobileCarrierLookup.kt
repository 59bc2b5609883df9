package unnamed

import com.jalmevex.networkingmodel.payments.MobileBreakdownResponse

class MobileCarrierLookup(
    private val paymentsService: PaymentsApi
) {

    fun getMobileBreakdown(mobile: String): Single<ProviderInfo2> =
        paymentsService.getMobileBreakdown(mobile).map(MobileBreakdownMapper)

    object MobileBreakdownMapper : Mapper {
        override fun map(value: Any?): Any {
            // Anything but MobileBreakdownResponse throws ClassCastException; a null brand becomes
            // an empty string.
            value as MobileBreakdownResponse
            return value.run { ProviderInfo2(carrier, brand.orEmpty(), localFormat) }
        }
    }
}
