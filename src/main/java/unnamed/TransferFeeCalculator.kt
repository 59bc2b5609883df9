/*
 * Starts a transfer fee lookup for a chosen account. It first writes the account id into the
 * view's transferDataStore as productId. It then picks one of three service calls by the view's
 * transfer type and builds each request from values already stored in transferDataStore. Each
 * branch uses its own use case from the presenter and passes the service result through m with
 * that use case's transferFeeMapper. The Single comes back with a star element type.
 */
package unnamed

import com.jalmevex.mobile.ui.transfer.details.TransferDetailsPresenter
import com.jalmevex.networkingmodel.transfer.InternalTransferRequest
import com.jalmevex.networkingmodel.transfer.other.OtherTransferRequest
import com.jalmevex.networkingmodel.transfer.rcbc.RcbcTransferRequest
import io.reactivex.Single
import io.reactivex.functions.Function

class TransferFeeCalculator(
    val presenter: TransferDetailsPresenter
) : Function<AccountModel, Single<*>> {

    override fun apply(from: AccountModel): Single<*> {

        // This must run before the when: every branch reads productId back with !!, so the id
        // stored here goes into the request. It also stays in the store after apply returns.
        presenter.view.transferDataStore.productId = from.id

        // A when used as an expression without else must be exhaustive, so these three branches
        // cover every TransferType value.
        return when (presenter.view.getTransferType()) {
            TransferType.PAYCOR -> {
                val useCase = presenter.internalTransferFeeUseCase
                val transferDataStore = presenter.view.transferDataStore
                // amount, recipientName and recipientNumber must already be filled in. A null
                // throws NullPointerException from apply itself while the request is built, before
                // any Single exists.
                val amount = transferDataStore.amount!!
                val recipientName = transferDataStore.recipientName!!
                val recipientNumber = transferDataStore.recipientNumber!!
                val productId = transferDataStore.productId!!
                // InternalTransferRequest takes amount, recipient number, recipient name, product
                // id and a fixed false, in that order. The argument order differs between the
                // three request types.
                useCase.accountsService
                    .calculateTransferFee(
                        InternalTransferRequest(amount, recipientNumber, recipientName, productId, false)
                    )
                    .m(useCase.transferFeeMapper)
            }
            // The RCBS branch uses rcbcTransferFeeUseCase and needs the same four stored values as
            // the branch above.
            TransferType.RCBS -> {
                val useCase = presenter.rcbcTransferFeeUseCase
                val transferDataStore = presenter.view.transferDataStore
                val amount = transferDataStore.amount!!
                val recipientNumber = transferDataStore.recipientNumber!!
                val productId = transferDataStore.productId!!
                val recipientName = transferDataStore.recipientName!!
                // RcbcTransferRequest takes amount, productId, recipientNumber and recipientName,
                // then the literal "Transfer", in that order.
                useCase.transferService
                    .calculateRcbcFees(
                        RcbcTransferRequest(amount, productId, recipientNumber, recipientName, "Transfer")
                    )
                    .m(useCase.transferFeeMapper)
            }
            // The INSTAPAY branch also needs bankCode, so a transfer without a stored bank code
            // throws here.
            TransferType.INSTAPAY -> {
                val useCase = presenter.otherTransferFeeUseCase
                val transferDataStore = presenter.view.transferDataStore
                val amount = transferDataStore.amount!!
                val recipientNumber = transferDataStore.recipientNumber!!
                val productId = transferDataStore.productId!!
                val recipientName = transferDataStore.recipientName!!
                // OtherTransferRequest puts bankCode second, after amount and before productId,
                // recipient number, recipient name and the literal "Transfer".
                val bankCode = transferDataStore.bankCode!!
                useCase.transferService
                    .calculateInstapayFees(
                        OtherTransferRequest(
                            amount,
                            bankCode,
                            productId,
                            recipientNumber,
                            recipientName,
                            "Transfer"
                        )
                    )
                    .m(useCase.transferFeeMapper)
            }
        }
    }
}
