package unnamed

import com.jalmevex.mobile.ui.ongoingverification.OngoingVerificationPresenter

/**
 * Hides the ongoing verification progress indicator whenever it is run.
 */
internal class OngoingVerificationRunnable(private val presenter: OngoingVerificationPresenter) : RunnableAction {

    override fun run() {
        presenter.view.hideProgress()
    }
}
