package unnamed

import com.jalmevex.mobile.ui.ongoingverification.OngoingVerificationPresenter

class OngoingVerificationRefreshTask(private val presenter: OngoingVerificationPresenter) : ta8 {
    /**
     * Takes no input; when run it only hides progress on the presenter's view.
     */
    override fun run() {
        presenter.view.hideProgress()
    }
}
