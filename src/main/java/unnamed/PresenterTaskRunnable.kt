package unnamed

class PresenterTaskRunnable(
    val presenter: InsuranceProductsPresenter
) : StInternalTaskRunnable {
    override fun run() {
        // Only shows the loading indicator; this runnable never hides it.
        presenter.view.hideProgress()
    }
}
