/*
 * Action that hides progress on the account info review presenter's view.
 */
package unnamed

import io.reactivex.functions.Action

class PresenterActionRunnable2(private val presenter: AccountInfoReviewPresenter) : Action {

    override fun run() {
        presenter.view.hideProgress()
    }
}
