package unnamed

class RefreshOnEventConsumer<T>(private val presenter: PaymentSubscriptionPresenter) :
    xa8<T> {
    /**
     * Ignores the emitted value; each emission only shows the presenter view's progress.
     */
    override fun accept(t: T) {
        presenter.view.showLoading()
    }
}
