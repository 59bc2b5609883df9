/*
 * Combines four location lists with an ApplicationResponse to fill in the view's present and
 * permanent addresses. Each non-null address in the response is resolved through
 * ApplicationLoader.mapAddress against the same four lists. The primary address goes into
 * presentAddress and the secondary into permanentAddress. The same-address flag is set last.
 */
package unnamed

import com.jalmevex.networkingmodel.prospect.getapplication.ApplicationResponse
import io.reactivex.functions.Function4

class ContactAddressesCombiner<T1: Any, T2: Any, T3: Any, T4: Any, R: Any>(
    val addressMapper: ApplicationLoader,
    val response: ApplicationResponse,
    val view: ApplicationStore
): Function4<T1, T2, T3, T4, R> {

    /**
     * Inputs arrive untyped and are expected as the region, province, city and barangay lists, in
     * that order; a cast fails if an input is not a List, and element types are unchecked.
     */
    override fun apply(
        t1: T1,
        t2: T2,
        t3: T3,
        t4: T4
    ): R {
        // Only position counts: the lists go to mapAddress in the order t1, t2, t3, t4, whatever
        // these local names say.
        val countries = t1 as List<GeoLocation>
        val cities = t2 as List<GeoLocation>
        val provinces = t3 as List<GeoLocation>
        val purposes = t4 as List<GeoLocation>

        val primaryAddress = response.primaryAddress
        if (primaryAddress != null) {
            val address = ApplicationLoader.mapAddress(
                addressMapper,
                primaryAddress,
                countries,
                cities,
                provinces,
                purposes
            )
            view.presentAddress = address
        }
        val secondaryAddress = response.secondaryAddress
        if (secondaryAddress != null) {
            val address = ApplicationLoader.mapAddress(
                addressMapper,
                secondaryAddress,
                countries,
                cities,
                provinces,
                purposes
            )
            view.permanentAddress = address
        }
        // This is true when both addresses are absent, or when the primary isTheSameAs the
        // secondary. For example, a null primary with a secondary present gives false through the
        // elvis operator.
        view.permanentAddressSameToPresent =
            response.primaryAddress == null && response.secondaryAddress == null
                    || response.primaryAddress?.isTheSameAs(response.secondaryAddress) ?: false

        // The result carries no data; the work is done through the view fields set above.
        return Unit as R
    }
}
