/*
 * When run, it only shows the progress indicator on the presenter's view and takes no input.
 */
package unnamed

import com.jalmevex.mobile.ui.ongoingverification.OngoingVerificationPresenter
import io.reactivex.functions.Action

internal class OngoingVerificationRunnable3(private val presenter: OngoingVerificationPresenter) : Action {
  override fun run() {
    presenter.view.showProgress()
  }
}
