package unnamed

import com.jalmevex.mobile.ui.telemedicine.onbehalfof.address.TelemedicineOtherAddressPresenter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class TelemedicineOtherAddressLoadingConsumer<T>(
    private val presenter: TelemedicineOtherAddressPresenter
) : Consumer<Disposable> {
    /**
     * The argument is unused; each call only shows the loading state.
     */
    override fun accept(d: Disposable) {
        presenter.view
            .showLoading()
    }
}

/** The loading spelling this callback uses, over the screen's own member. */
fun TelemedicineOtherAddressView.showLoading() = showLoadingState()
