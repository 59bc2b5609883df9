package unnamed

import com.jalmevex.networkingmodel.payments.MobileBreakdownResponse

class MobileCarrierLookup(
    private val paymentsService: PaymentsApi
) {

    fun getMobileBreakdown(mobile: String): Single<ProviderInfo2> =
        paymentsService.getMobileBreakdown(mobile).map(MobileBreakdownMapper)

    object MobileBreakdownMapper : Mapper<MobileBreakdownResponse, ProviderInfo2> {
        override fun map(value: MobileBreakdownResponse): ProviderInfo2 {
            // A null brand becomes an empty string.
            value as MobileBreakdownResponse
            return value.run { ProviderInfo2(carrier, brand.orEmpty(), localFormat) }
        }
    }
}

/** The carrier lookup under the name that its users inject it by. */
typealias GetMobileBreakdownUseCase = MobileCarrierLookup
