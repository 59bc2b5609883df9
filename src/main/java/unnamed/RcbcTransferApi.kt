package unnamed

import com.jalmevex.networkingmodel.transfer.TransferFeeResponse
import com.jalmevex.networkingmodel.transfer.other.OtherTransferRequest
import com.jalmevex.networkingmodel.transfer.other.OtherTransferResponse
import com.jalmevex.networkingmodel.transfer.rcbc.RcbcTransferRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface RcbcTransferApi {

    /**
     * The internal routes take RcbcTransferRequest and the instapay routes take
     * OtherTransferRequest; fee calculation and submission on one route accept the same request.
     */
    @POST("/api/customer/addons/rcbc-transfers/internal/calculate-fees")
    fun calculateRcbcFees(@Body request: RcbcTransferRequest): ma8<List<TransferFeeResponse>>

    @POST("/api/customer/addons/rcbc-transfers/internal")
    fun submitRcbcTransfer(@Body request: RcbcTransferRequest): ma8<OtherTransferResponse>

    @POST("/api/customer/addons/rcbc-transfers/instapay/calculate-fees")
    fun calculateInstapayFees(@Body request: OtherTransferRequest): ma8<List<TransferFeeResponse>>

    @POST("/api/customer/addons/rcbc-transfers/instapay")
    fun submitInstapayTransfer(@Body request: OtherTransferRequest): ma8<OtherTransferResponse>
}
