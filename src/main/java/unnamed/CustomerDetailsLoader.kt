package unnamed

import com.jalmevex.networkingmodel.customer.CustomerDetailsResponse
import com.jalmevex.networkingmodel.dictionaries.GeoLocationLevel
import io.reactivex.Completable
import unnamed.Single

class CustomerDetailsLoader<T, R> (
        val repository: CustomerDetailsRepository,
        val geoRepository: ApplicationStore
) : Mapper<CustomerDetailsResponse, Completable> {
    /**
     * Steps run in sequence through andThen; the first failure stops the chain and later updates
     * are skipped. Nothing runs until the result is subscribed.
     */
    override fun map(from: CustomerDetailsResponse) = repository.run {
        Completable.fromAction(CustomerDetailsApplier(geoRepository, from))
                .andThen(
                        Single.zip(
                                dictionaryStore.getAll(GeoLocationLevel.CITY),
                                incomeSourceDictionary.all(),
                                FillerCombiner(from, geoRepository)
                        ).flatMapCompletable(CityZipCompleter.INSTANCE)
                )
                .andThen(
                        Single.zip(
                                dictionaryStore.getAll(GeoLocationLevel.REGION),
                                dictionaryStore.getAll(GeoLocationLevel.PROVINCE),
                                dictionaryStore.getAll(GeoLocationLevel.CITY),
                                dictionaryStore.getAll(GeoLocationLevel.BARANGAY),
                                UpdaterCombiner(this, from, geoRepository)
                        ).flatMapCompletable(GeoLevelsZipCompleter.INSTANCE)
                )
                .andThen(
                        Completable.fromAction(InstitutionUpdater(from, geoRepository))
                )
                .andThen(
                        natureOfWorkDictionary.all()
                                .flatMapCompletable(
                                        NatureOfWorkUpdater(from, geoRepository)
                                )
                )

    }

}
