/*
 * Rx Action that, when run, shows progress on the presenter's view.
 */
package unnamed

import io.reactivex.functions.Action

class ViewModelRefreshTask(private val host: ConfirmationTypePresenter) : Action {
    override fun run() {
        host.view.showProgress()
    }
}
