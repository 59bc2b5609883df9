/*
 * An RxJava Action that hides the transfer overview view's progress when run.
 */
package unnamed

import io.reactivex.functions.Action

internal class HidePresenterRunnable(val presenter: TransferOverviewPresenter) : Action {

    override fun run() {
        presenter.view.hideProgress()
    }
}
