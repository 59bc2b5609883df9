/*
 * Casts its input to an account and returns the accounts service's history item details for that
 * account and the view's transaction id, passed through the presenter's mapper.
 */
package unnamed

import com.jalmevex.mobile.ui.transfer.details.TransferDetailsPresenter

class AccountHistoryMapper<T, R>(val presenter: TransferDetailsPresenter) : OneArgFunction<T, R> {
    override fun apply(t: T): R {
        val account = t as AccountModel
        val historyDependencies = presenter.historyItemDetailsUseCase
        return historyDependencies.accountsService.readHistoryItemDetails(account.id, presenter.view.getTransferDetails().transactionId!!)
            .map(historyDependencies.historyItemDetailsMapper) as R
    }
}
