/*
 * RxJava action that, when run, asks the address presenter's view to show its loading indicator.
 */
package unnamed

import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address.AddressPresenter
import io.reactivex.functions.Action

class AddressPresenterRunnable constructor(private val presenter: AddressPresenter): Action {

    public override fun run() {
        presenter.view.showLoading()
    }

}
