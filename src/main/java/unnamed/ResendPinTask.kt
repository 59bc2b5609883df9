/*
 * When run, hides the loading indicator of the owning presenter's view.
 */
package unnamed

import io.reactivex.functions.Action

class ResendPinTask(private val owner: PaymentSubscriptionPresenter) : Action {
    override fun run() {
        owner.view
            .hideLoading()
    }
}
