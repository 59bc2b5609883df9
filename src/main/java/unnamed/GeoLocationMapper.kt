/*
 * Rx mapper that converts geo-location responses to GeoLocation models one for one, keeping their
 * order.
 */
package unnamed

import com.jalmevex.networkingmodel.dictionaries.GeoLocationResponse
import io.reactivex.functions.Function

class GeoLocationMapper : Function<List<GeoLocationResponse>, List<GeoLocation>> {
    override fun apply(response: List<GeoLocationResponse>): List<GeoLocation> = mapGeoLocations(response)

    /**
     * Copies id, code, level, name and parentId unchanged, so an empty response yields an empty
     * list.
     */
    private fun mapGeoLocations(response: List<GeoLocationResponse>) =
            response.map { geoLocationResponse ->
                GeoLocation(geoLocationResponse.id,
                        geoLocationResponse.code,
                        geoLocationResponse.level,
                        geoLocationResponse.name,
                        geoLocationResponse.parentId)
            }
}
