package unnamed

import com.jalmevex.mobile.ui.ongoingverification.OngoingVerificationPresenter

/**
 * Runs with no input and only puts the view into its loading state.
 */
internal class OngoingVerificationRunnable3(private val presenter: OngoingVerificationPresenter) : Action2 {
  override fun run() {
    presenter.view.showProgress()
  }
}
