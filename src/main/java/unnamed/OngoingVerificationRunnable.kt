/*
 * An RxJava Action that hides the ongoing-verification view's progress each time it runs.
 */
package unnamed

import com.jalmevex.mobile.ui.ongoingverification.OngoingVerificationPresenter
import io.reactivex.functions.Action

internal class OngoingVerificationRunnable(private val presenter: OngoingVerificationPresenter) : Action {

    override fun run() {
        presenter.view.hideProgress()
    }
}
