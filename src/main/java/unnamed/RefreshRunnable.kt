package unnamed

class RefreshRunnable(private val presenter: RefreshPresenter) : Action2 {

    /**
     * Only switches the presenter's view into its loading state, nothing else.
     */
    override fun run() {
        presenter.view.showLoading()
    }
}
