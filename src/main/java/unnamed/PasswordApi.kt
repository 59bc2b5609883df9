/*
 * Retrofit interface for password reset and alias reminder calls. Each method POSTs its request
 * object as the body and returns a Single of the converted response.
 */
package unnamed

import com.jalmevex.networkingmodel.command.BaseCommandResponse
import com.jalmevex.networkingmodel.passwordreset.InitResetRequest
import com.jalmevex.networkingmodel.passwordreset.InitResetResponse
import com.jalmevex.networkingmodel.passwordreset.PasswordResetRequest
import com.jalmevex.networkingmodel.remindalias.RemindAliasRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface PasswordApi {

    @POST("/api/common/auth/secrets/reset")
    fun resetPassword(@Body request: PasswordResetRequest): Single<BaseCommandResponse>

    /**
     * Unlike the other two calls, this one returns an InitResetResponse rather than a
     * BaseCommandResponse.
     */
    @POST("/api/common/auth/secrets/init-reset-by-personal-data")
    fun initResetByPersonalData(@Body request: InitResetRequest): Single<InitResetResponse>

    @POST("/api/common/auth/alias/remind")
    fun remindAlias(@Body request: RemindAliasRequest): Single<BaseCommandResponse>
}
