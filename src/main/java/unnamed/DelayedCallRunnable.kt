/*
 * Rx Action that hides the presenter's view progress indicator when run.
 */
package unnamed

import io.reactivex.functions.Action

class DelayedCallRunnable(private val presenter: LoanDetailsRefreshPresenter) : Action {
    override fun run() {
        this.presenter.view.hideProgress()
    }
}
