/*
 * When run, shows the loading screen on the view of the telemedicine other-address presenter.
 */
package unnamed

import com.jalmevex.mobile.ui.telemedicine.onbehalfof.address.TelemedicineOtherAddressPresenter
import io.reactivex.functions.Action

class TelemedicineShowLoadingAction(
        val presenter: TelemedicineOtherAddressPresenter
) : Action {
    override fun run() {
        presenter.view.showLoadingScreen()
    }
}
