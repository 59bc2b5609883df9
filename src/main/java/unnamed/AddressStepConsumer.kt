/*
 * Shows the address presenter's progress indicator when an Rx subscription starts and hands its
 * Disposable to this consumer.
 */
package unnamed

import com.jalmevex.mobile.ui.insurance.additionaldetails.address.AddressPresenter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class AddressStepConsumer<T>(private val presenter: AddressPresenter) : Consumer<Disposable> {

    override fun accept(t: Disposable) {
        presenter.view.showProgress()
    }
}
