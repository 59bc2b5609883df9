/*
 * Action that hides progress on the insurance products view when run.
 */
package unnamed

import io.reactivex.functions.Action

class PresenterTaskRunnable(
    val presenter: InsuranceProductsPresenter
) : Action {
    override fun run() {
        presenter.view.hideProgress()
    }
}
