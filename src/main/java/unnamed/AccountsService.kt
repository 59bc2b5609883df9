/*
 * Declares the Retrofit endpoints for customer accounts, their operation history, internal
 * transfers and partner merchants. Each call returns an RxJava Single or Completable, so the
 * request runs when a caller subscribes. The three transfer calls take the same
 * InternalTransferRequest body, so one object can be validated, priced and then submitted.
 */
package unnamed

import com.jalmevex.networkingmodel.account.AccountDetailsResponse
import com.jalmevex.networkingmodel.account.AccountModelResponse
import com.jalmevex.networkingmodel.account.GetMerchantsResponse
import com.jalmevex.networkingmodel.account.HistoryResponse
import com.jalmevex.networkingmodel.account.history.HistoryItemDetailsResponse
import com.jalmevex.networkingmodel.transfer.InternalTransferRequest
import com.jalmevex.networkingmodel.transfer.TransferFeeResponse
import com.jalmevex.networkingmodel.transfer.TransferResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AccountsService {
    @GET("/api/customer/accounts")
    fun getAccounts(): Single<List<AccountModelResponse>>

    @GET("/api/customer/accounts/{accountId}")
    fun getAccountDetails(@Path("accountId") accountId: Long): Single<AccountDetailsResponse>

    /**
     * Retrofit leaves a null query parameter out of the URL, so passing null for pageSize or
     * startAfter sends the request without that parameter.
     */
    @GET("/api/customer/accounts/{accountId}/operations")
    fun getOperations(@Path("accountId") accountId: Long,
                      @Query("pageSize") pageSize: Int?,
                      @Query("startAfter") startAfter: Long?): Single<HistoryResponse>

    @GET("/api/customer/accounts/{accountId}/operations/{operationId}")
    fun getOperationDetails(@Path("accountId") accountId: Long,
                            @Path("operationId") operationId: Long): Single<HistoryItemDetailsResponse>

    @POST("/api/customer/accounts/internal-transfers")
    fun createInternalTransfer(@Body model: InternalTransferRequest): Single<TransferResponse>

    /**
     * A Completable carries no body: completion means a successful response, and an HTTP error
     * arrives through onError.
     */
    @POST("/api/customer/accounts/internal-transfers/validate")
    fun validateInternalTransfer(@Body model: InternalTransferRequest): Completable

    @GET("/api/customer/accounts/partner-operations/merchants")
    fun getMerchants(): Single<List<GetMerchantsResponse>>

    @POST("/api/customer/accounts/internal-transfers/fee-calculations")
    fun calculateTransferFees(@Body model: InternalTransferRequest): Single<List<TransferFeeResponse>>
}
