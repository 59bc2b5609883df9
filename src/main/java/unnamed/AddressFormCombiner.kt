/*
 * Builds the presenter's presentAddress from the customer's stored address once four GeoLocation
 * lists arrive, working as an RxJava Function4. Its only output is Unit, cast to R.
 */
package unnamed

import com.jalmevex.mobile.domain.application.AddressType
import com.jalmevex.networkingmodel.customer.CustomerDetailsResponse
import io.reactivex.functions.Function4

internal class AddressFormCombiner<T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any>(val resolver: CustomerDataStoreInitializer, val customerDetails: CustomerDetailsResponse, val presenter: ApplicationStore) : Function4<T1, T2, T3, T4, R> {

    override fun apply(t1: T1, t2: T2, t3: T3, t4: T4): R {
        val address = customerDetails.address
        // Region is matched by id, while province, city and barangay are matched by name. A list
        // without a match leaves that part null, and AddressType.valueOf throws when the stored
        // type names no constant.
        presenter.presentAddress = (AddressModel(AddressType.valueOf(address.type), (t1 as List<GeoLocation>).firstOrNull { input -> input.id == address.regionId }, (t2 as List<GeoLocation>).firstOrNull { input -> input.name == address.province }, (t3 as List<GeoLocation>).firstOrNull { input -> input.name == address.city }, (t4 as List<GeoLocation>).firstOrNull { input -> input.name == address.barangay }, address.postalCode, address.street))
        return Unit as R
    }
}
