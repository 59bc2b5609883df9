/*
 * Retrofit calls that either confirm a command with an OTP or resend a command's OTP. Each call
 * comes in an anonymous form and a non-anonymous form.
 */
package unnamed

import com.jalmevex.networkingmodel.command.ConfirmOtpRequest
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface CommandApi {

    @POST("/api/common/commands/anonymous/confirmations")
    fun confirmAnonymousCommand(@Body confirmOtpRequest: ConfirmOtpRequest): Single<ResponseBody>

    @POST("/api/common/commands/confirmations")
    fun confirmCommand(@Body confirmOtpRequest: ConfirmOtpRequest): Single<ResponseBody>

    /**
     * The command id goes into the path, and the Completable reports only success or failure.
     */
    @POST("/api/common/commands/anonymous/{id}/resent-otp")
    fun resendAnonymousOtp(@Path("id") id: Long): Completable

    @POST("/api/common/commands/{id}/resent-otp")
    fun resendOtp(@Path("id") id: Long): Completable
}
