/*
 * RxJava function that turns a chosen account into a Single of OperationRequest. It builds a
 * request from the view binding's amount and merchant plus the account id, then fetches a deposit
 * or withdrawal fee by operation type. The fees are mapped with the presenter's mapper, passed to
 * ExtraFeesConsumer, and finally turned into the result by OperationRequestMapper applied to the
 * request.
 */
package unnamed

import com.jalmevex.mobile.ui.depositwithdraw.amount.OperationAmountPresenter
import com.jalmevex.networkingmodel.customer.operation.OperationRequest
import com.jalmevex.networkingmodel.transfer.TransferFeeResponse
import io.reactivex.Single
import io.reactivex.functions.Function

class OperationFeeRequestMapper<T, R>(private val presenter: OperationAmountPresenter): Function<AccountModel, Single<OperationRequest>> {

    override fun apply(t: AccountModel): Single<OperationRequest> {
        // The non-null assertions require the amount, merchant and operation type to be set on the
        // binding before apply runs, otherwise it throws.
        val amount = presenter.view.binding.amount!!
        val request = OperationRequest(
                amount = amount,
                partner = presenter.view.binding.merchant!!.partner,
                productId = t.id,
                merchantId = presenter.view.binding.merchant!!.merchantId)

        val useCase = presenter.calculatePartnerOperationFeeUseCase
        val operationType = presenter.view.binding.operationType!!
        // The fee endpoint depends on the kind of operation
        val fees: Single<List<TransferFeeResponse>> = when (operationType.ordinal) {
            0 -> useCase.operationService.calculateDepositFee(request)
            1 -> useCase.operationService.calculateWithdrawalFee(request)
            else -> throw NoWhenBranchMatchedException()
        }

        return fees
                .map(presenter.transferFeeMapper).doOnSuccess(ExtraFeesConsumer(this)).map(OperationRequestMapper(request))
    }
}
