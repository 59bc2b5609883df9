package unnamed

import com.jalmevex.mobile.ui.telemedicine.onbehalfof.address.TelemedicineOtherAddressPresenter
import io.reactivex.functions.Consumer

/**
 * Ignores the received value and only shows the address progress indicator.
 */
internal class TelemedicineOtherAddressConsumer<T>(private val presenter: TelemedicineOtherAddressPresenter) : Consumer<T> {

    override fun accept(disposable: T) {
        presenter.view.showLoadingScreen()
    }
}

/** The loading spelling this callback uses, over the screen's own member. */
fun TelemedicineOtherAddressView.showLoadingScreen() = showLoadingState()
