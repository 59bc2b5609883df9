/*
 * RxJava Action whose every run hides the progress indicator on OngoingVerificationPresenter's
 * view.
 */
package unnamed

import com.jalmevex.mobile.ui.ongoingverification.OngoingVerificationPresenter
import io.reactivex.functions.Action

class OngoingVerificationRunnable2(private val presenter: OngoingVerificationPresenter) : Action {
    override fun run() {
        presenter.view.hideProgress()
    }
}
