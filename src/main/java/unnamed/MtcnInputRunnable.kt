/*
 * RxJava Action that, each time it runs, hides the progress indicator on MtcnInputPresenter's
 * view.
 */
package unnamed

import com.jalmevex.mobile.ui.remittance.mtcn.MtcnInputPresenter
import io.reactivex.functions.Action

class MtcnInputRunnable(private val presenter: MtcnInputPresenter) : Action {
    override fun run() {
        presenter.view.hideProgress()
    }
}
