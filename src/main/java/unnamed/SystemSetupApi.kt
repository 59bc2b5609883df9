/*
 * A Retrofit interface for system setup endpoints, each returning an Rx Single: authenticated and
 * public setup, app version per platform, site references by type, and sites. Only getSites
 * returns the raw Response, so callers see the status and an unparsed body.
 */
package unnamed

import com.jalmevex.networkingmodel.sites.SiteReferenceType
import com.jalmevex.networkingmodel.sites.SiteReferencesResponseItem
import com.jalmevex.networkingmodel.system.AccountSystemSetupResponse
import com.jalmevex.networkingmodel.system.AppVersionResponse
import com.jalmevex.networkingmodel.system.PublicSystemSetupResponse
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SystemSetupApi {

    @GET("/api/common/system/setup/authenticated")
    fun getAuthenticatedSetup(): Single<AccountSystemSetupResponse>

    @GET("/api/common/system/client-app-platform-setups")
    fun getAppVersion(@Query("platform") platform: String): Single<AppVersionResponse>

    @GET("/api/common/system/sites/references")
    fun getSiteReferences(@Query("type") type: SiteReferenceType): Single<List<SiteReferencesResponseItem>>

    @GET("/api/common/system/setup/public")
    fun getPublicSetup(): Single<PublicSystemSetupResponse>

    /**
     * Retrofit leaves out a query parameter whose value is null, so either filter may be omitted.
     */
    @GET("/api/common/system/sites")
    fun getSites(@Query("code") code: String?, @Query("mode") mode: String?): Single<Response<ResponseBody?>>
}
