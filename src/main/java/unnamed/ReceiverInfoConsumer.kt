package unnamed

import com.jalmevex.mobile.ui.remittance.receiverinfo.ReceiverInformationPresenter

class ReceiverInfoConsumer<T>(private val presenter: ReceiverInformationPresenter) : ValueConsumer<T> {

    override fun accept(d: T) {
        // The received value is ignored, and it only shows the progress indicator.
        presenter.view.showProgress()
    }
}
