package unnamed

import com.jalmevex.mobile.ui.remittance.receiverinfo.ReceiverInformationPresenter
import io.reactivex.functions.Action

class ReceiverInformationPresenterAction constructor(
    private val presenter: ReceiverInformationPresenter
) : Action {

    /**
     * Hides the receiver information view's loading state when run.
     */
    override fun run() {
        presenter.view.hideProgress()
    }
}

/** The loading spelling this callback uses, over the screen's own member. */
fun LoanListView.hideProgress() = hideProgressBar()
