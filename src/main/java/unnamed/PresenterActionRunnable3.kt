/*
 * RxJava Action that switches the insurance details presenter's view to its content.
 */
package unnamed

import io.reactivex.functions.Action

class PresenterActionRunnable3(private val presenter: InsuranceDetailsPresenter) : Action {
    override fun run() {
        presenter.view.showContent()
    }
}
