/*
 * Declares the Retrofit POST routes for transfers. Each route takes its request as the body and
 * returns an RxJava Single or Completable. RCBC and InstaPay sends both come back as
 * OtherTransferResponse, and InstaPay fees are quoted from the same request type that the send
 * uses.
 */
package unnamed

import com.jalmevex.networkingmodel.transfer.InternalTransferRequest
import com.jalmevex.networkingmodel.transfer.TransferFeeResponse
import com.jalmevex.networkingmodel.transfer.TransferResponse
import com.jalmevex.networkingmodel.transfer.other.OtherTransferRequest
import com.jalmevex.networkingmodel.transfer.other.OtherTransferResponse
import com.jalmevex.networkingmodel.transfer.rcbc.RcbcTransferRequest
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Sending money: to another account of this bank, to an RCBC account and to another bank over
 * InstaPay. The same routes as AccountsService and RcbcTransferApi.
 */
interface TransferApi {

    /**
     * Takes the same request as internalTransfer but returns no body, only completion or an error.
     */
    @POST("/api/customer/accounts/internal-transfers/validate")
    fun validateInternalTransfer(@Body request: InternalTransferRequest): Completable

    @POST("/api/customer/accounts/internal-transfers")
    fun internalTransfer(@Body request: InternalTransferRequest): Single<TransferResponse>

    @POST("/api/customer/addons/rcbc-transfers/internal")
    fun rcbcTransfer(@Body request: RcbcTransferRequest): Single<OtherTransferResponse>

    @POST("/api/customer/addons/rcbc-transfers/instapay")
    fun otherBankTransfer(@Body request: OtherTransferRequest): Single<OtherTransferResponse>

    /**
     * Posts the request type of otherBankTransfer and returns a list of fee entries, not a single
     * response.
     */
    @POST("/api/customer/addons/rcbc-transfers/instapay/calculate-fees")
    fun calculateInstapayFees(@Body request: OtherTransferRequest): Single<List<TransferFeeResponse>>
}
