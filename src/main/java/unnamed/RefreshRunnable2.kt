/*
 * Action that switches the available plans view to its empty state.
 */
package unnamed

import io.reactivex.functions.Action

internal class RefreshRunnable2(val presenter: AvailablePlansPresenter) : Action {
    override fun run() {
        presenter.view.showEmpty()
    }
}
