/*
 * Retrofit endpoint declarations for the customer's session and credentials. The two token calls
 * return the whole Response, so a caller can read headers such as the auth token as well as the
 * AuthResponse body. The alias and secret changes return only the parsed command result.
 */
package unnamed

import com.jalmevex.networkingmodel.auth.AuthResponse
import com.jalmevex.networkingmodel.auth.PasswordChangeRequest
import com.jalmevex.networkingmodel.auth.UsernameChangeRequest
import com.jalmevex.networkingmodel.command.BaseCommandResponse
import com.jalmevex.networkingmodel.prospect.createcustomersession.CreateCustomerSessionRequest
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

interface CustomerAuthService {

    /**
     * Create a customer session
     *
     * @param requestBody The request body
     * @return Result
     */
    @POST("/api/common/auth/tokens")
    fun createSession(@Body requestBody: CreateCustomerSessionRequest): Single<Response<AuthResponse>>

    /**
     * Sends no request body.
     */
    @POST("/api/common/auth/tokens/upgrade")
    fun upgradeSession(): Single<Response<AuthResponse>>

    @PUT("/api/customer/auth/alias")
    fun changeUsername(@Body requestBody: UsernameChangeRequest): Single<BaseCommandResponse>

    @PUT("/api/customer/auth/secrets")
    fun changePassword(@Body requestBody: PasswordChangeRequest): Single<BaseCommandResponse>

}
