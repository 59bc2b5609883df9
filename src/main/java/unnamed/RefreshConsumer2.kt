package unnamed

import io.reactivex.functions.Consumer

internal class RefreshConsumer2<T>(private val presenter: PaymentSubscriptionPresenter):
    Consumer<T> {
    /**
     * The emitted item is ignored, and every emission just shows progress.
     */
    override fun accept(t: T) {
        presenter.view28.showProgress()
    }
}

/** The owner's view under the accessor name this callback reads. */
val PaymentSubscriptionPresenter.view28 get() = view
