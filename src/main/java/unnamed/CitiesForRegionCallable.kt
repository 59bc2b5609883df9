package unnamed

import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.Callable

/**
 * All the cities of a region: the region's provinces, then each province's cities in the order
 * the provinces came; a region without provinces gives an empty list.
 */
class CitiesForRegionCallable(
    private val repository: GeoLocationRepository,
    private val regionId: Long
) : Callable<Single<List<GeoLocation>>> {
    override fun call(): Single<List<GeoLocation>> =
        children(regionId).flatMap { provinces ->
            Observable.fromIterable(provinces)
                .concatMapSingle { children(it.id) }
                .toList()
                .map { it.flatten() }
        }

    private fun children(parentId: Long): Single<List<GeoLocation>> =
        repository.dictionaryService.getGeoLocations(parentId).map(repository.geoLocationMapper)
}
