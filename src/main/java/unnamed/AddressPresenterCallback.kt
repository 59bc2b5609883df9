/*
 * RxJava consumer that makes the address presenter's view show progress for every value, ignoring
 * the value itself.
 */
package unnamed

import com.jalmevex.mobile.ui.insurance.additionaldetails.address.AddressPresenter
import io.reactivex.functions.Consumer

class AddressPresenterCallback<T> constructor(val presenter: AddressPresenter) : Consumer<T> {

    override fun accept(t: T) {
        presenter.view.showProgress()
    }

}
