package unnamed

/**
 * Hides the transfer overview progress indicator whenever it is run.
 */
internal class HidePresenterRunnable(val presenter: TransferOverviewPresenter) : RunnableAction {

    override fun run() {
        presenter.view.hideProgress()
    }
}
