/*
 * Copies an account-and-contact pair into the presenter: the account's id becomes accountId, its
 * productNumber becomes customerId, and the contact's effectiveName becomes customerName.
 */
package unnamed

import com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.CardlessWithdrawalPresenter
import io.reactivex.functions.Consumer

class CardlessWithdrawalStateUpdater(private val presenter: CardlessWithdrawalPresenter): Consumer<Pair<AccountModel, ContactDetails>> {
    override fun accept(pair: Pair<AccountModel, ContactDetails>) {
        val accounts = pair.first
        val details = pair.second

        presenter.accountId = accounts.id
        presenter.customerId = accounts.productNumber
        presenter.customerName = details.effectiveName
    }

}
