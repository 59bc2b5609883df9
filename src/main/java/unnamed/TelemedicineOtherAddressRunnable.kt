/*
 * An RxJava Action that, when run, shows the loading screen on the view of the given
 * TelemedicineOtherAddressPresenter.
 */
package unnamed

import com.jalmevex.mobile.ui.telemedicine.onbehalfof.address.TelemedicineOtherAddressPresenter
import io.reactivex.functions.Action

class TelemedicineOtherAddressRunnable(private val presenter: TelemedicineOtherAddressPresenter) :
    Action {
    override fun run() {
        presenter.view.showLoadingScreen()
    }
}
