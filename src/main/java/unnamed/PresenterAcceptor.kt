package unnamed

class PresenterAcceptor<T>(private val presenter: LoanListingDetailsPresenter) : xa8<sa8> {
    /**
     * Ignores the received value; every call only shows the progress indicator on the presenter's
     * view.
     */
    override fun accept(t: sa8) {
        presenter.view.showProgress()
    }
}
