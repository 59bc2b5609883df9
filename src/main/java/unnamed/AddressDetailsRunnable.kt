package unnamed

import com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.recipientdetails.address.WithdrawalRecipientAddressDetailsPresenter
import io.reactivex.functions.Action

class AddressDetailsRunnable(private val presenter: WithdrawalRecipientAddressDetailsPresenter) : Action {

    /**
     * Each run hides the presenter's progress.
     */
    override fun run() {
        presenter.view.hideProgress()
    }

}

/** Shows the address form's progress while its cities load. */
class ShowProgressAction(
    private val presenter: WithdrawalRecipientAddressDetailsPresenter
) : io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable> {
    override fun accept(disposable: io.reactivex.disposables.Disposable) = presenter.view.showProgress()
}
