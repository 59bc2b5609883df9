/*
 * Rx error callback: it hides the presenter view's progress indicator, then hands the Throwable to
 * the presenter's errorDispatcher.
 */
package unnamed

import io.reactivex.functions.Consumer

class ErrorConsumer(@JvmField val owner: AccountHistoryPresenter) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        owner.view.hideProgress()
        owner.errorDispatcher.handleError(e)
    }

}
