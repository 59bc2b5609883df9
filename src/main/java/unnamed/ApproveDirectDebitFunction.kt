/*
 * Rx function that, given an account, asks the SwiftPay service to approve the stored approvalId
 * against that account's id; approvalId is passed both as an argument and inside the request body.
 */
package unnamed

import com.jalmevex.networkingmodel.swiftpay.ApproveDirecDebitRequest
import com.jalmevex.networkingmodel.swiftpay.ApproveDirecDebitResponse

import io.reactivex.SingleSource
import io.reactivex.functions.Function

class ApproveDirectDebitFunction(private val presenter: SwiftPayDependencies, private val approvalId: Long) :
    Function<AccountModel, SingleSource<ApproveDirecDebitResponse>> {

    override fun apply(t: AccountModel): SingleSource<ApproveDirecDebitResponse> {
        return presenter.swiftPayService.approveDirectDebit(approvalId, ApproveDirecDebitRequest(approvalId, t.id))
    }
}
