/*
 * An RxJava Action that switches the presenter's view to loading when run.
 */
package unnamed

import io.reactivex.functions.Action

class RefreshRunnable(private val presenter: RefreshPresenter) : Action {

    override fun run() {
        presenter.view.showLoading()
    }
}
