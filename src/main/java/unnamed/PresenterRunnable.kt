/*
 * Action that shows the presenter's view loading indicator when run.
 */
package unnamed

import io.reactivex.functions.Action

class PresenterRunnable(private val presenter: ViewPresenter): Action {

    override fun run() {
       presenter.view.showLoading()
    }

}
