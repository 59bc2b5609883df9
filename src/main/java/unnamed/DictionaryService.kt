/*
 * Retrofit endpoints that read dictionaries, dynamic dictionaries, document types and geo
 * locations, each returned as an RxJava Single that emits one value or an error. Nothing is sent
 * until the Single is subscribed.
 */
package unnamed

import com.jalmevex.networkingmodel.dictionaries.DictionaryResponse
import com.jalmevex.networkingmodel.dictionaries.DictionaryType
import com.jalmevex.networkingmodel.dictionaries.DocumentDictionaryResponse
import com.jalmevex.networkingmodel.dictionaries.GeoLocationLevel
import com.jalmevex.networkingmodel.dictionaries.GeoLocationResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface DictionaryService {
    /**
     * Retrofit leaves out a query parameter whose value is null, so a null dictCode or language
     * drops that parameter from the URL instead of sending text.
     */
    @GET("/api/common/dictionaries")
    fun getDictionaries(
        @Query("dictCode") dictCode: DictionaryType?,
        @Query("language") language: String?,
        @Query("fetchAttributes") fetchAttributes: Boolean = false
    ): Single<List<DictionaryResponse>>

    /**
     * Retrofit rejects a null path value with IllegalArgumentException, so code must be non-null
     * when this is called.
     */
    @GET("/api/common/dictionaries/dynamic/{code}")
    fun getDynamicDictionary(@Path("code") code: String?): Single<DictionaryResponse>

    @GET("/api/common/dictionaries/dynamic/{code}/{variant}")
    fun getDictionaryByCodeAndVariant(
        @Path("code") code: String?,
        @Path("variant") variant: String?
    ): Single<DictionaryResponse>

    @GET("/api/common/dictionaries/id/types")
    fun getDocumentTypes(): Single<List<DocumentDictionaryResponse>>

    /**
     * Example: parentId 12 requests /api/common/dictionaries/geo-locations?parentId=12.
     */
    @GET("/api/common/dictionaries/geo-locations")
    fun getGeoLocations(@Query("parentId") parentId: Long): Single<List<GeoLocationResponse>>

    @GET("/api/common/dictionaries/geo-locations/level/{level}")
    fun getGeoLocationsByLevel(@Path("level") level: GeoLocationLevel): Single<List<GeoLocationResponse>>
}
