package unnamed

import com.jalmevex.mobile.ui.telemedicine.onbehalfof.address.TelemedicineOtherAddressPresenter

class TelemedicineOtherAddressLoadingConsumer<T>(
    private val presenter: TelemedicineOtherAddressPresenter
) : xa8<sa8> {
    /**
     * The argument is unused; each call only shows the loading state.
     */
    override fun accept(d: sa8) {
        presenter.view
            .showLoading()
    }
}

/** The loading spelling this callback uses, over the screen's own member. */
fun TelemedicineOtherAddressView.showLoading() = showLoadingState()
