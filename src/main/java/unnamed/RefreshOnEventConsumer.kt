/*
 * Shows the payment subscription screen's loading state whenever any item arrives, ignoring its
 * value.
 */
package unnamed

import io.reactivex.functions.Consumer

class RefreshOnEventConsumer<T>(private val presenter: PaymentSubscriptionPresenter) :
    Consumer<T> {
    override fun accept(t: T) {
        presenter.view.showLoading()
    }
}
