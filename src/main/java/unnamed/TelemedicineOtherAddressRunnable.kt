package unnamed

import com.jalmevex.mobile.ui.telemedicine.onbehalfof.address.TelemedicineOtherAddressPresenter

class TelemedicineOtherAddressRunnable(private val presenter: TelemedicineOtherAddressPresenter) :
    RunnableAction {
    override fun run() {
        // Only shows the presenter's loading state and never hides it.
        presenter.view.showLoadingScreen()
    }
}
