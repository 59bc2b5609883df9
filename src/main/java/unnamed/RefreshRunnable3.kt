/*
 * Rx Action that, when run, only hides the progress indicator on its PasswordChangePresenter's
 * view.
 */
package unnamed

import io.reactivex.functions.Action

class RefreshRunnable3(@JvmField val owner: PasswordChangePresenter) : Action {
    override fun run() {
        owner.view.hideProgress()
    }

}
