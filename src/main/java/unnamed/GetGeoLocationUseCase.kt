/*
 * Loads the geo locations for one level from the dictionary service and maps them into the app's
 * model, returning the result as a Single.
 */
package unnamed

import com.jalmevex.networkingmodel.dictionaries.GeoLocationLevel
import io.reactivex.Single

class GetGeoLocationUseCase(
    private val dictionaryService: DictionaryService,
    private val geoLocationMapper: GeoLocationMapper
) {

    fun loadGeoLocations(level: GeoLocationLevel): Single<List<GeoLocation>> =
        dictionaryService.getGeoLocationsByLevel(level)
            .map(geoLocationMapper)

    /**
     * Aliases for callers that use other names; each call builds a new load.
     */
    fun getGeoLocation(level: GeoLocationLevel) = loadGeoLocations(level)
    fun getLocations(level: GeoLocationLevel) = loadGeoLocations(level)
    fun run(level: GeoLocationLevel) = loadGeoLocations(level)
    fun execute(level: GeoLocationLevel) = loadGeoLocations(level)
}
