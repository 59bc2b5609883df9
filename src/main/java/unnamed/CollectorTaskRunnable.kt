package unnamed

class CollectorTaskRunnable(val presenter: DataStoreInitPresenter) : Action2 {
    override fun run() {
        // view is read when this runs, not when it is constructed.
        presenter.view.hideProgress()
    }
}
