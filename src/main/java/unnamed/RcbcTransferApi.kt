package unnamed

import com.jalmevex.networkingmodel.transfer.TransferFeeResponse
import com.jalmevex.networkingmodel.transfer.other.OtherTransferRequest
import com.jalmevex.networkingmodel.transfer.other.OtherTransferResponse
import com.jalmevex.networkingmodel.transfer.rcbc.RcbcTransferRequest

interface RcbcTransferApi {

    /**
     * The internal routes take RcbcTransferRequest and the instapay routes take
     * OtherTransferRequest; fee calculation and submission on one route accept the same request.
     */
    @ax8("/api/customer/addons/rcbc-transfers/internal/calculate-fees")
    fun calculateRcbcFees(@mw8 request: RcbcTransferRequest): ma8<List<TransferFeeResponse>>

    @ax8("/api/customer/addons/rcbc-transfers/internal")
    fun submitRcbcTransfer(@mw8 request: RcbcTransferRequest): ma8<OtherTransferResponse>

    @ax8("/api/customer/addons/rcbc-transfers/instapay/calculate-fees")
    fun calculateInstapayFees(@mw8 request: OtherTransferRequest): ma8<List<TransferFeeResponse>>

    @ax8("/api/customer/addons/rcbc-transfers/instapay")
    fun submitInstapayTransfer(@mw8 request: OtherTransferRequest): ma8<OtherTransferResponse>
}
