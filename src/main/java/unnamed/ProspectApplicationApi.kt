/*
 * Retrofit interface for the prospect application flow. It covers alias activation and the
 * validation of aliases, mobile numbers and referrer numbers. It also covers creating, reading,
 * updating and processing applications, file upload, eKYC status, retry and condition checks. Each
 * path starts with a slash, so Retrofit resolves it from the base URL's host root and drops any
 * path the base URL carries. Completable calls report only success or failure, while Single calls
 * emit the decoded response body.
 */
package unnamed

import com.jalmevex.networkingmodel.account.verification.RetryApplicationResponse
import com.jalmevex.networkingmodel.command.BaseCommandResponse
import com.jalmevex.networkingmodel.prospect.activatealias.ActivateProspectAliasRequest
import com.jalmevex.networkingmodel.prospect.activatealias.ActivateProspectAliasResponse
import com.jalmevex.networkingmodel.prospect.createapplication.CreateProspectApplicationRequest
import com.jalmevex.networkingmodel.prospect.createapplication.CreateProspectApplicationResponse
import com.jalmevex.networkingmodel.prospect.getapplication.GetProspectApplicationResponse
import com.jalmevex.networkingmodel.prospect.submitstatus.EkycStatus
import com.jalmevex.networkingmodel.prospect.updateapplication.UpdateApplicationRequest
import com.jalmevex.networkingmodel.prospect.updateapplication.UploadResponse
import com.jalmevex.networkingmodel.prospect.validateapplication.ApplicationCondition
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ProspectApplicationApi {
    @POST("/api/prospect/auth/alias")
    fun activateAlias(@Body request: ActivateProspectAliasRequest): Single<ActivateProspectAliasResponse>

    /**
     * The value goes in the URL query string of a POST that has no body.
     */
    @POST("/api/prospect/applications/validate-alias")
    fun validateAlias(@Query("alias") alias: String): Completable

    /**
     * The query key, not the Kotlin parameter name, decides what is sent, so this value goes out
     * as mobileNumber.
     */
    @POST("/api/prospect/applications/validate-mobile-number")
    fun validateMobileNumber(@Query("mobileNumber") alias: String): Completable

    @POST("/api/prospect/applications/validate-referrer-number")
    fun validateReferrerNumber(@Query("referrerNumber") alias: String): Completable

    @POST("/api/prospect/applications")
    fun createApplication(@Body request: CreateProspectApplicationRequest): Single<CreateProspectApplicationResponse>

    @GET("/api/prospect/applications")
    fun getApplications(): Single<GetProspectApplicationResponse>

    /**
     * Ids are Int for update and process but Long for the endpoints below, so callers must pass
     * the matching type.
     */
    @PUT("/api/prospect/applications/{applicationId}")
    fun updateApplication(@Path("applicationId") id: Int, @Body request: UpdateApplicationRequest): Single<BaseCommandResponse>

    @POST("/api/prospect/applications/process/{applicationId}")
    fun processApplication(@Path("applicationId") id: Int): Single<BaseCommandResponse>

    /**
     * The file part carries its own name, while replace and tag are sent as form parts under the
     * names given here.
     */
    @Multipart
    @POST("/api/prospect/applications/{applicationId}/files")
    fun uploadFile(
        @Path("applicationId") id: Long,
        @Part file: MultipartBody.Part,
        @Part("replace") replace: Boolean,
        @Part("tag") uploadTag: RequestBody
    ): Single<UploadResponse>

    @POST("/api/prospect/applications/{applicationId}/submit-ekyc-status")
    fun submitEkycStatus(@Path("applicationId") id: Long, @Query("status") status: EkycStatus): Completable

    @POST("/api/prospect/applications/{applicationId}/retry")
    fun retryApplication(@Path("applicationId") id: Long): Single<RetryApplicationResponse>

    @POST("/api/prospect/applications/{applicationId}/validate-conditions")
    fun validateConditions(@Path("applicationId") id: Long): Single<List<ApplicationCondition>>
}
