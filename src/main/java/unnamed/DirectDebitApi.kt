/*
 * Declares Retrofit calls for the customer's direct debits: one lists the pending ones, and two
 * act on a single one given by its id in the path. Each returns a Single that emits the parsed
 * response once or signals an error.
 */
package unnamed

import com.jalmevex.networkingmodel.command.BaseCommandResponse
import com.jalmevex.networkingmodel.swiftpay.ApproveDirecDebitRequest
import com.jalmevex.networkingmodel.swiftpay.ApproveDirecDebitResponse
import com.jalmevex.networkingmodel.swiftpay.PendingDirectDebitResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface DirectDebitApi {

    @GET("/api/customer/direct-debits")
    fun getPendingDirectDebits() : Single<List<PendingDirectDebitResponse>>

    /**
     * Approval sends a request body, while rejection sends only the id.
     */
    @POST("/api/customer/direct-debits/{id}/approve")
    fun approveDirectDebit(@Path("id") id: Long, @Body approveDirectDebitRequest: ApproveDirecDebitRequest) : Single<ApproveDirecDebitResponse>

    @POST("/api/customer/direct-debits/{id}/reject")
    fun rejectDirectDebit(@Path("id") id: Long) : Single<BaseCommandResponse>

}
