/*
 * Action that hides the owning presenter view's progress indicator when it runs.
 */
package unnamed

import io.reactivex.functions.Action

internal class DelegatingRunnable(
        private val owner: InsuranceProductsPresenter
) : Action {

    override fun run() = owner.view.hideProgress()
}
