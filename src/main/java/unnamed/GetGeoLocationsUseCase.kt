/*
 * Requests geo locations for a last-update timestamp and converts the response through the geo
 * location mapper inside the returned Single.
 */
package unnamed

import io.reactivex.Single
class GetGeoLocationsUseCase(
    val dictionaryService: DictionaryService,
    val geoLocationMapper: GeoLocationMapper
) {

    fun getGeoLocations(lastUpdateTimestamp: Long): Single<List<GeoLocation>> {
        return dictionaryService.getGeoLocations(lastUpdateTimestamp).map(geoLocationMapper)
    }

}
