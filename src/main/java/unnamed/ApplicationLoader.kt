/*
 * Fetches the prospect's application, turns it into one ApplicationResponse with
 * ApplicationExtractor, and fills an ApplicationStore from it in a fixed sequence of steps. Each
 * step is a Completable built inside flatMapCompletable and joined with andThen. A step subscribes
 * only after the previous one completes, and the first error ends the chain and fails the returned
 * Completable. Dictionary lookups for geo locations, gender, document types and nature of work
 * feed mappers that receive the same store, and mapAddress matches a raw address to geo entries.
 */
package unnamed

import com.jalmevex.mobile.domain.application.AddressType
import com.jalmevex.networkingmodel.dictionaries.GeoLocationLevel
import com.jalmevex.networkingmodel.prospect.getapplication.Address
import com.jalmevex.networkingmodel.prospect.getapplication.ApplicationResponse
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Action
import org.koin.core.KoinComponent

class ApplicationLoader constructor(
   private val getProspectApplicationUseCase: GetProspectApplicationUseCase,
   private val getGeoLocationUseCase: GetGeoLocationUseCase,
   private val getDocumentTypesUseCase: DocumentTypesLoader,
   private val getNatureOfWorkUseCase: NatureOfWorkRepository,
   private val getGenderUseCase: GenderDictionaryRepository
) : KoinComponent {

   /**
    * Same as syncApplication; no request is made until the returned Completable is subscribed.
    */
   fun initialize(dataStore: ApplicationStore) = syncApplication(dataStore)

   fun syncApplication(dataStore: ApplicationStore): Completable {
      val result: Completable = getProspectApplicationUseCase.prospectApplicationsService.getApplications().map(
         ApplicationExtractor
      ).flatMapCompletable {
         val storeApplication: Completable = Completable.fromAction(
            StoreApplicationAction(
               dataStore,
               it,
            )
         )
         // The zipped Singles are cold, so the city and gender requests start only when the chain
         // reaches this step, and ApplicationFormFiller receives both results together.
         val fillForm: Completable = Single.zip(
            getGeoLocationUseCase.getGeoLocation(GeoLocationLevel.CITY),
            getGenderUseCase.getGenderDictionary(),
            ApplicationFormFiller(
               it,
               dataStore,
            )
         ).flatMapCompletable(
            IgnoreResultFunction2
         )
         // The four levels are passed in region, province, city, barangay order, the same order as
         // mapAddress's list parameters.
         val fillAddresses: Completable = Single.zip(
            getGeoLocationUseCase.getGeoLocation(GeoLocationLevel.REGION),
            getGeoLocationUseCase.getGeoLocation(GeoLocationLevel.PROVINCE),
            getGeoLocationUseCase.getGeoLocation(GeoLocationLevel.CITY),
            getGeoLocationUseCase.getGeoLocation(GeoLocationLevel.BARANGAY),
            ContactAddressesCombiner<List<GeoLocation>, List<GeoLocation>, List<GeoLocation>, List<GeoLocation>, Unit>(this, it, dataStore)
         ).flatMapCompletable(IgnoreResultFunction)
         val updateInstitution: Completable = Completable.fromAction(
            InstitutionFieldsUpdater(
               it,
               dataStore,
            )
         )
         // ignoreElement discards the mapper's result, so only success or error reaches the chain.
         val mapDocuments: Completable = getDocumentTypesUseCase.loadSelectableDocumentTypes()
            .map(
               ApplicationDocumentMapper(
                  it,
                  dataStore,
               )
            ).ignoreElement()
         val mapIncome: Completable = getNatureOfWorkUseCase.getNatureOfWorkBusinesses()
            .map(
               ApplicationIncomeMapper<List<DictionaryModel>, Unit>(
                  it,
                  dataStore,
               )
            ).ignoreElement()
         // storeApplication runs first, so the origin, ids and sealed flag are stored before any
         // other step runs.
         return@flatMapCompletable storeApplication.andThen(fillForm).andThen(fillAddresses).andThen(updateInstitution)
            .andThen(mapDocuments).andThen(mapIncome)
      }
      return result
   }

   companion object {
      /**
       * Region matches by id, while the other levels match by name; an unmatched level becomes
       * null instead of failing. AddressType.valueOf throws IllegalArgumentException when
       * data.type is not an exact constant name. Example: if no region's id equals data.regionId,
       * region is null, while a province named data.province still matches.
       */
      fun mapAddress(
         loader: ApplicationLoader,
         data: Address,
         regions: List<GeoLocation>,
         provinces: List<GeoLocation>,
         cities: List<GeoLocation>,
         barangays: List<GeoLocation>
      ): AddressModel {
         return AddressModel(
            AddressType.valueOf(data.type),
            regions.firstOrNull({ region -> region.id == data.regionId }),
            provinces.firstOrNull({ province -> province.name == data.province }),
            cities.firstOrNull({ city -> city.name == data.city }),
            barangays.firstOrNull({ barangay -> barangay.name == data.barangay }),
            data.postalCode,
            data.street
         )
      }
   }
}

/**
 * Writes the fetched application's origin, ids and sealed flag into the form state; a null sealed
 * is stored as false.
 */
class StoreApplicationAction(
    private val store: ApplicationStore,
    private val application: ApplicationResponse
) : Action {
    override fun run() {
        store.origin = application.origin
        store.originReferenceNumber = application.originReferenceNumber
        store.applicationId = application.id
        store.applicationUuid = application.uuid
        store.isSealed = application.sealed ?: false
    }
}
