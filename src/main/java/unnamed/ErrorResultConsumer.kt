package unnamed

class ErrorResultConsumer<T>(private val presenter: AccountHistoryPresenter) : xa8<T> {
    override fun accept(t: T) {
        // Unchecked cast: any other type throws ClassCastException. Errors hide progress before
        // going to the error dispatcher.
        val result = t as AvailedInsuranceState
        when(result) {

            AvailedInsuranceState.LoadingState -> {
                presenter.view.showProgress()
            }
            AvailedInsuranceState.LoadedState -> {
                presenter.view.hideProgress()
            }
            is AvailedInsuranceState.ErrorState -> {
                presenter.view.hideProgress()
                presenter.errorDispatcher.handleError(result.error)
            }
        }
    }
}
