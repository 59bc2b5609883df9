package unnamed

import com.jalmevex.mobile.ui.remittance.receiverinfo.ReceiverInformationPresenter

class ReceiverInfoRunnable(
    val presenter: ReceiverInformationPresenter
) : StInternalTaskRunnable {
    override fun run() {
        // Only shows the loading indicator; this runnable never hides it.
        presenter.view.showProgress()
    }
}
