/*
 * Declares Retrofit endpoints for prospect authentication, each returning an RxJava Single: one
 * opens an anonymous mobile session, and two send PUT bodies to change the secret or the alias.
 */
package unnamed

import com.jalmevex.networkingmodel.auth.PasswordChangeRequest
import com.jalmevex.networkingmodel.auth.UsernameChangeRequest
import com.jalmevex.networkingmodel.command.BaseCommandResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Body

/**
 * Manages user credentials and authentication lifecycle.
 */
interface AuthApi {

    /**
     * Returns the raw Response with no body, so callers read the status code and headers instead
     * of a parsed model.
     */
    @POST("/api/prospect/auth/sessions/anonymous/mobile")
    fun createAnonymousSession(): Single<Response<Unit>>

    /**
     * Changes the user's secret.
     */
    @PUT("/api/prospect/auth/secrets")
    fun changePassword(@Body request: PasswordChangeRequest): Single<BaseCommandResponse>



    /**
     * Changes the username (alias).
     */
    @PUT("/api/prospect/auth/alias")
    fun changeAlias(@Body request: UsernameChangeRequest): Single<BaseCommandResponse>
}
