/*
 * RxJava Action that shows the upgrade verification view's form when run.
 */
package unnamed

import io.reactivex.functions.Action

class ActionRunnable(private val presenter: UpgradeVerificationPresenter) : Action {
    override fun run() {
        presenter.getView().showForm()
    }
}
