package unnamed

import com.jalmevex.mobile.ui.transfer.details.TransferDetailsPresenter
import com.jalmevex.networkingmodel.transfer.InternalTransferRequest
import io.reactivex.functions.Function

class TransferRequestMapper<T, R>(private val presenter: TransferDetailsPresenter) : Function<T, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T): R {
        // The input must be an AccountModel or the cast throws. Its id is stored first so
        // productId is set when the request is built.
        presenter.view.transferDataStore.productId = (t as AccountModel).id
        // Every other field must already be in the store or the !! throws; the result is cast to R
        // unchecked.
        return presenter.validateInternalTransferUseCase.transferService.validateInternalTransfer(
            presenter.view.transferDataStore.run {
                InternalTransferRequest(
                    amount = amount!!,
                    recipientName = recipientName!!,
                    accountNumber = accountNumber!!,
                    productId = productId!!,
                    useAvailableBalance = false
                )
            }
        ) as R
    }
}
