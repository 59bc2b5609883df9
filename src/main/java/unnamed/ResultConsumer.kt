package unnamed

class ResultConsumer<T>(private val presenter: InsuranceProductsPresenter) : ValueConsumer<T> {

    override fun accept(result: T) {
        // Ignores the result and only shows the view's progress indicator.
        presenter.view.showProgress()
    }
}
