/*
 * Blocking loader that fetches the locations under a country, then the locations under each of
 * those, and maps only that second level.
 */
package unnamed

import com.jalmevex.networkingmodel.dictionaries.GeoLocationResponse
import java.util.concurrent.Callable

class ProvinceLoader<V>(
    private val owner: GeoLocationRepository,
    private val countryId: Long,
) : Callable<ValueHolder<List<GeoLocation>>> {
    override fun call(): ValueHolder<List<GeoLocation>> {
        val cityMunicipalities = owner.dictionaryService
            .getGeoLocations(countryId)
            .blockingGet()

        val barangays = mutableListOf<GeoLocationResponse>()
        // One blocking request per first-level entry, run one after another; an empty first level
        // yields an empty mapped list.
        cityMunicipalities.forEach {
            val individualBarangays = owner.dictionaryService
                .getGeoLocations(it.id)
                .blockingGet()

            barangays.addAll(individualBarangays)
        }

        return ValueHolder(owner.geoLocationMapper.map(barangays))
    }
}
