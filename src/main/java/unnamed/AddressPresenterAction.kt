/*
 * Adapts an AddressPresenter into an RxJava Action whose run makes that presenter's view show
 * receipts.
 */
package unnamed

import com.jalmevex.mobile.ui.insurance.additionaldetails.address.AddressPresenter
import io.reactivex.functions.Action

class AddressPresenterAction(private val presenter: AddressPresenter) : Action {
    override fun run() {
        presenter.view.showReceipts()
    }
}
