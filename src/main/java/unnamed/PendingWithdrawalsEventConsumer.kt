/*
 * Consumes stream items and maps availed-insurance states onto the presenter's view. Loading shows
 * the spinner and loaded hides it. An error hides the spinner, then passes the error to the
 * presenter's error dispatcher.
 */
package unnamed

import com.jalmevex.mobile.ui.depositwithdraw.pending.PendingWithdrawalsPresenter
import io.reactivex.functions.Consumer

class PendingWithdrawalsEventConsumer<T>(
  private val presenter: PendingWithdrawalsPresenter
) : Consumer<T> {
  override fun accept(sender: T) {
    // Items of any other type match no branch and have no effect.
    when (sender) {
      is AvailedInsuranceState.LoadingState -> presenter.view.showLoading()
      is AvailedInsuranceState.LoadedState -> presenter.view.hideLoading()
      is AvailedInsuranceState.ErrorState -> {
        presenter.view.hideLoading()
        presenter.errorDispatcher.handleError(sender.error)
      }
    }

  }
}
