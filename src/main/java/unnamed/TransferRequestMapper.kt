/*
 * An Rx function that takes the chosen account and records its id as the transfer's source
 * product. It then builds an internal transfer request from the flow and returns the validation
 * call.
 */
package unnamed

import com.jalmevex.mobile.ui.transfer.details.TransferDetailsPresenter
import com.jalmevex.networkingmodel.transfer.InternalTransferRequest
import io.reactivex.functions.Function

class TransferRequestMapper<T : Any, R : Any>(private val presenter: TransferDetailsPresenter) : Function<T, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T): R {
        // Any input other than an AccountModel fails this cast, while the cast to R is unchecked.
        // productId is set first because the request below reads it, and each !! throws when its
        // field is unset.
        presenter.view.transferFlow.productId = (t as AccountModel).id
        return presenter.validateInternalTransferUseCase.accountsService.validateInternalTransfer(
            presenter.view.transferFlow.run {
                InternalTransferRequest(
                    amount = amount!!,
                    recipientName = recipientName!!,
                    recipientIdentifier = accountNumber!!,
                    sourceId = productId!!,
                    updateCustomerContacts = false
                )
            }
        ) as R
    }
}
