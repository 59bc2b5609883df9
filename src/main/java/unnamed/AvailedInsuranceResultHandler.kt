/*
 * Maps each AvailedInsuranceState from the stream onto the presenter's view. Loading shows the
 * spinner and loaded hides it. An error first hides the spinner, then hands the error to the
 * presenter's errorDispatcher.
 */
package unnamed

import com.jalmevex.mobile.ui.insurance.list.availed.AvailedInsurancePresenter
import io.reactivex.functions.Consumer


class AvailedInsuranceResultHandler(
    private val presenter: AvailedInsurancePresenter
) : Consumer<AvailedInsuranceState> {

    override fun accept(state: AvailedInsuranceState) {
        when (state) {
            AvailedInsuranceState.LoadingState -> presenter.view.showLoading()
            AvailedInsuranceState.LoadedState -> presenter.view.hideLoading()
            is AvailedInsuranceState.ErrorState -> {
                presenter.view.hideLoading()
                presenter.errorDispatcher.handleError(state.error)
            }
        }
    }
}
