package unnamed

import com.jalmevex.networkingmodel.dictionaries.DictionaryResponse
import com.jalmevex.networkingmodel.dictionaries.DictionaryType
import com.jalmevex.networkingmodel.dictionaries.DocumentDictionaryResponse
import com.jalmevex.networkingmodel.dictionaries.GeoLocationLevel
import com.jalmevex.networkingmodel.dictionaries.GeoLocationResponse

/**
 * HTTP API for dictionary lookups. Each call returns a Single that emits the response once or
 * fails.
 */
interface DictionaryService {
    @GetRequest("/api/common/dictionaries")
    fun getDictionaries(
        @QueryParam("dictCode") dictCode: DictionaryType?,
        @QueryParam("language") language: String?,
        @QueryParam("fetchAttributes") fetchAttributes: Boolean = false
    ): Single<List<DictionaryResponse>>

    @GetRequest("/api/common/dictionaries/dynamic/{code}")
    fun getDynamicDictionary(@PathParam("code") code: String?): Single<DictionaryResponse>

    @GetRequest("/api/common/dictionaries/dynamic/{code}/{variant}")
    fun getDictionaryByCodeAndVariant(
        @PathParam("code") code: String?,
        @PathParam("variant") variant: String?
    ): Single<DictionaryResponse>

    @GetRequest("/api/common/dictionaries/id/types")
    fun getDocumentTypes(): Single<List<DocumentDictionaryResponse>>

    /**
     * parentId is non-null, so this always fetches the children of one given location.
     */
    @GetRequest("/api/common/dictionaries/geo-locations")
    fun getGeoLocations(@QueryParam("parentId") parentId: Long): Single<List<GeoLocationResponse>>

    @GetRequest("/api/common/dictionaries/geo-locations/level/{level}")
    fun getGeoLocationsByLevel(@PathParam("level") level: GeoLocationLevel): Single<List<GeoLocationResponse>>
}
