/*
 * Declares the common API endpoints as a Retrofit interface: auth devices, alias validation,
 * translations, push subscriptions, profile locale and password complexity. Retrofit generates the
 * implementation, and each method maps to one HTTP call on an absolute path. RxJava types carry
 * the outcome: Single for a parsed body, and Completable where only success or failure matters.
 * With Retrofit's RxJava adapter, a call runs only once it is subscribed to.
 */
package unnamed

import com.jalmevex.networkingmodel.command.BaseCommandResponse
import com.jalmevex.networkingmodel.common.AssignDeviceRequest
import com.jalmevex.networkingmodel.common.AssignDeviceResponse
import com.jalmevex.networkingmodel.common.ProfileLocaleRequest
import com.jalmevex.networkingmodel.common.ReadDeviceResponse
import com.jalmevex.networkingmodel.common.auth.PasswordComplexity
import com.jalmevex.networkingmodel.common.auth.ReadSecretComplexityRequest
import com.jalmevex.networkingmodel.push.CreatePushSubscriptionRequest
import com.jalmevex.networkingmodel.translations.TranslationsResponse
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.PUT
import retrofit2.http.Query

interface CommonApi {
    @DELETE("/api/common/auth/devices/{id}")
    fun getDevice(@Path("id") deviceId: String): Single<BaseCommandResponse>

    /**
     * The alias goes as a query parameter, not a body, and the raw ResponseBody is returned
     * unparsed, so the caller must read and close it.
     */
    @POST("/api/common/auth/alias/validate")
    fun validateAlias(@Query("alias") alias: String): Single<ResponseBody>

    /**
     * Retrofit repeats a List query parameter, so types ["a", "b"] becomes type=a&type=b next to a
     * single language value.
     */
    @GET("/api/common/system/translations")
    fun getTranslations(
        @Query("type") types: List<String>,
        @Query("language") language: String
    ): Single<TranslationsResponse>

    @POST("/api/common/notifications/subscriptions")
    fun createPushSubscription(@Body pushSubscriptionRequest: CreatePushSubscriptionRequest): Completable

    @HTTP(method = "DELETE", path = "/api/common/notifications/subscriptions", hasBody = true)
    fun deletePushSubscription(@Body deletePushSubscriptionRequest: CreatePushSubscriptionRequest): Completable

    @PUT("/api/common/profile/settings/locale")
    fun updateLocale(@Body localeRequest: ProfileLocaleRequest): Single<BaseCommandResponse>

    @DELETE("/api/common/auth/devices")
    fun getDevices(): Single<BaseCommandResponse>

    /**
     * Sends the request as the body and parses the reply as PasswordComplexity.
     */
    @POST("/api/common/auth/secrets/complexity/check")
    fun checkPasswordComplexity(@Body request: ReadSecretComplexityRequest): Single<PasswordComplexity>

    @GET("/api/common/auth/devices")
    fun listDevices(): Single<List<ReadDeviceResponse>>

    /**
     * Uses the same path that listDevices reads with GET, but as a POST carrying the assignment
     * body.
     */
    @POST("/api/common/auth/devices")
    fun assignDevice(@Body assignDeviceRequest: AssignDeviceRequest): Single<AssignDeviceResponse>
}
