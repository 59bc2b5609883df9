package unnamed

internal class RefreshRunnable2(val presenter: AvailablePlansPresenter) : StInternalTaskRunnable {
    override fun run() {
        // Only shows the loading indicator; this runnable never hides it.
        presenter.view.showEmpty()
    }
}
