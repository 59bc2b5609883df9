/*
 * Routes each AvailedInsuranceState to the history view: loading calls onRefresh and loaded calls
 * onLoadMore. An error calls onLoadMore, then passes the error to the presenter's dispatcher.
 */
package unnamed

import io.reactivex.functions.Consumer

class ErrorResultConsumer<T>(private val presenter: AccountHistoryPresenter) : Consumer<T> {
    override fun accept(t: T) {
        val result = t as AvailedInsuranceState
        when(result) {

            AvailedInsuranceState.LoadingState -> {
                presenter.view.onRefresh()
            }
            AvailedInsuranceState.LoadedState -> {
                presenter.view.onLoadMore()
            }
            is AvailedInsuranceState.ErrorState -> {
                presenter.view.onLoadMore()
                presenter.errorDispatcher.handleError(result.error)
            }
        }
    }
}
