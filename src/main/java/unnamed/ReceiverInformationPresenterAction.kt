package unnamed

import com.jalmevex.mobile.ui.remittance.receiverinfo.ReceiverInformationPresenter

class ReceiverInformationPresenterAction constructor(
    private val presenter: ReceiverInformationPresenter
) : ta8 {

    /**
     * Hides the receiver information view's loading state when run.
     */
    override fun run() {
        presenter.view.hideProgress()
    }
}

/** The loading spelling this callback uses, over the screen's own member. */
fun LoanListView.hideProgress() = hideProgressBar()
