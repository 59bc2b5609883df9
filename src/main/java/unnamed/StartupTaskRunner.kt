/*
 * An Rx Action that, when run, shows the form on the presenter's view.
 */
package unnamed

import io.reactivex.functions.Action

class StartupTaskRunner (val owner: UpgradeVerificationPresenter) : Action {

    override fun run() {
        owner.view.showForm()
    }
}
