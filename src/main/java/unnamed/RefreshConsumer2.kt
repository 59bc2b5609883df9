package unnamed

internal class RefreshConsumer2<T>(private val presenter: PaymentSubscriptionPresenter):
    xa8<T> {
    /**
     * The emitted item is ignored, and every emission just shows progress.
     */
    override fun accept(t: T) {
        presenter.view28.showProgress()
    }
}
