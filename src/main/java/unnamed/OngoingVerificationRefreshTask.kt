/*
 * An Rx action that hides the ongoing verification view's progress when run.
 */
package unnamed

import com.jalmevex.mobile.ui.ongoingverification.OngoingVerificationPresenter
import io.reactivex.functions.Action

class OngoingVerificationRefreshTask(private val presenter: OngoingVerificationPresenter) : Action {
    override fun run() {
        presenter.view.hideProgress()
    }
}
