/*
 * A Retrofit interface for two transfer routes, internal and instapay. Each route has a
 * fee-calculation call and a submit call, and every call returns an RxJava Single. Internal calls
 * take RcbcTransferRequest and instapay calls take OtherTransferRequest. Both submit calls return
 * OtherTransferResponse.
 */
package unnamed

import com.jalmevex.networkingmodel.transfer.TransferFeeResponse
import com.jalmevex.networkingmodel.transfer.other.OtherTransferRequest
import com.jalmevex.networkingmodel.transfer.other.OtherTransferResponse
import com.jalmevex.networkingmodel.transfer.rcbc.RcbcTransferRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface RcbcTransferApi {

    /**
     * The leading slash makes Retrofit resolve these paths from the host root, dropping any path
     * in the base URL.
     */
    @POST("/api/customer/addons/rcbc-transfers/internal/calculate-fees")
    fun calculateRcbcFees(@Body request: RcbcTransferRequest): Single<List<TransferFeeResponse>>

    @POST("/api/customer/addons/rcbc-transfers/internal")
    fun submitRcbcTransfer(@Body request: RcbcTransferRequest): Single<OtherTransferResponse>

    @POST("/api/customer/addons/rcbc-transfers/instapay/calculate-fees")
    fun calculateInstapayFees(@Body request: OtherTransferRequest): Single<List<TransferFeeResponse>>

    @POST("/api/customer/addons/rcbc-transfers/instapay")
    fun submitInstapayTransfer(@Body request: OtherTransferRequest): Single<OtherTransferResponse>
}
