/*
 * An RxJava Action that, when run, asks the address presenter's view to show receipts.
 */
package unnamed

import com.jalmevex.mobile.ui.insurance.additionaldetails.address.AddressPresenter
import io.reactivex.functions.Action

class AddressRunnable(private val presenter: AddressPresenter) :
    Action {

    override fun run() {
        presenter.view.showReceipts()
    }
}
