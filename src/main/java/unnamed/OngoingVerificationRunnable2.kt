package unnamed

import com.jalmevex.mobile.ui.ongoingverification.OngoingVerificationPresenter

class OngoingVerificationRunnable2(private val presenter: OngoingVerificationPresenter) : ta8 {
    /**
     * Only hides the progress indicator and touches nothing else on the presenter.
     */
    override fun run() {
        presenter.view.hideProgress()
    }
}
