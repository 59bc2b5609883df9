package unnamed

import com.jalmevex.mobile.ui.telemedicine.plans.PlansPresenter

internal class PlansRefreshRunnable(val presenter: PlansPresenter) : ta8 {
   override fun run() {
      presenter.view.hideCancelledBanner()
      // Resets initialised on the presenter taken from the view, after the refresh indicator
      // stops.
      presenter.view.viewModel.isCancelled = false
   }
}
