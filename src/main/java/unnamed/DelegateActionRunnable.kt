/*
 * RxJava Action that tells the wrapped presenter's view to show loading.
 */
package unnamed

import io.reactivex.functions.Action

class DelegateActionRunnable(private val delegate: LoanListingDetailsPresenter) : Action {
    override fun run() {
        delegate.view.showLoading()
    }
}
