/*
 * Rx Action that, when run, hides the plans screen's cancelled banner and clears the view model's
 * isCancelled flag.
 */
package unnamed

import com.jalmevex.mobile.ui.telemedicine.plans.PlansPresenter
import io.reactivex.functions.Action

internal class PlansRefreshRunnable(val presenter: PlansPresenter) : Action {
   override fun run() {
      presenter.view.hideCancelledBanner()
      presenter.view.viewModel.isCancelled = false
   }
}
