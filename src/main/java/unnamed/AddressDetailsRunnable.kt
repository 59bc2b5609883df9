package unnamed

import com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.recipientdetails.address.WithdrawalRecipientAddressDetailsPresenter

class AddressDetailsRunnable(private val presenter: WithdrawalRecipientAddressDetailsPresenter) : ta8 {

    /**
     * Each run triggers addressInteractor.load() on the presenter.
     */
    override fun run() {
        presenter.addressInteractor.load()
    }

}
