package unnamed

import com.jalmevex.mobile.ui.insurance.additionaldetails.address.AddressPresenter

/**
 * Ignores the received value. Each accept only shows loading on presenter.view.
 */
class AddressStepConsumer<T>(private val presenter: AddressPresenter) : xa8<sa8> {

    override fun accept(t: sa8) {
        presenter.view.showProgress()
    }
}
