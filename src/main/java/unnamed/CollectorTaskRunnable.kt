/*
 * An RxJava Action that hides the presenter view's progress indicator when run.
 */
package unnamed

import io.reactivex.functions.Action

class CollectorTaskRunnable(val presenter: DataStoreInitPresenter) : Action {
    override fun run() {
        presenter.view.hideProgress()
    }
}
