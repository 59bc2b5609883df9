package unnamed

import com.jalmevex.networkingmodel.payments.MobileBreakdownResponse
import io.reactivex.Single

class MobileCarrierLookup(
    private val paymentsService: PaymentsApi
) {

    fun getMobileBreakdown(mobile: String): Single<ProviderInfo2> =
        paymentsService.getMobileBreakdown(mobile).map(MobileBreakdownMapper)

    object MobileBreakdownMapper : Mapper<MobileBreakdownResponse, ProviderInfo2> {
        override fun map(value: MobileBreakdownResponse): ProviderInfo2 {
            // A null brand becomes an empty string.
            return value.run { ProviderInfo2(carrier, brand.orEmpty(), localFormat) }
        }
    }
}

/** The buy-load and history names for the carrier lookup of a mobile number. */
typealias GetMobileBreakdownUseCase = MobileCarrierLookup
