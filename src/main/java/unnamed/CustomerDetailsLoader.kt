/*
 * Turns a customer details response into one Completable whose steps run strictly in sequence,
 * each starting only after the previous one completes. First the response is applied directly.
 * Then city locations and the gender dictionary are zipped into a filler. Next the region,
 * province, city and barangay lists are combined for the address form. After that institution data
 * is updated, and last the nature-of-work businesses are mapped through an updater, whose value
 * ignoreElement drops. The first error stops the chain and reaches the subscriber.
 */
package unnamed

import com.jalmevex.networkingmodel.customer.CustomerDetailsResponse
import com.jalmevex.networkingmodel.dictionaries.GeoLocationLevel
import io.reactivex.Completable
import io.reactivex.Single

class CustomerDetailsLoader<T, R> (
        val repository: CustomerDataStoreInitializer,
        val geoRepository: ApplicationStore
) : Mapper<CustomerDetailsResponse, Completable> {
    /**
     * Inside run, dictionaryStore, the dictionaries and the this passed to AddressFormCombiner all
     * refer to the repository. Because fromAction defers the first step, nothing is applied until
     * the Completable is subscribed.
     */
    override fun map(from: CustomerDetailsResponse) = repository.run {
        Completable.fromAction(CustomerDetailsApplier(geoRepository, from))
                .andThen(
                        Single.zip(
                                dictionaryStore.getGeoLocation(GeoLocationLevel.CITY),
                                incomeSourceDictionary.getGenderDictionary(),
                                CustomerDetailsFiller(from, geoRepository)
                        ).flatMapCompletable(IgnoreResultFunction2)
                )
                .andThen(
                        Single.zip(
                                dictionaryStore.getGeoLocation(GeoLocationLevel.REGION),
                                dictionaryStore.getGeoLocation(GeoLocationLevel.PROVINCE),
                                dictionaryStore.getGeoLocation(GeoLocationLevel.CITY),
                                dictionaryStore.getGeoLocation(GeoLocationLevel.BARANGAY),
                                AddressFormCombiner<List<GeoLocation>, List<GeoLocation>, List<GeoLocation>, List<GeoLocation>, Unit>(this, from, geoRepository)
                        ).flatMapCompletable(IgnoreResultFunction)
                )
                .andThen(
                        Completable.fromAction(InstitutionUpdater(from, geoRepository))
                )
                .andThen(
                        natureOfWorkDictionary.getNatureOfWorkBusinesses()
                                .map(
                                        CustomerDetailsUpdater(from, geoRepository)
                                ).ignoreElement()
                )

    }

}
