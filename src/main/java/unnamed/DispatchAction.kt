/*
 * RxJava Action that, when run, tells the host presenter's view to show loading.
 */
package unnamed

import io.reactivex.functions.Action

class DispatchAction(private val host: PersonalizationOptInPresenter) : Action {
  override fun run() = host.view.showLoading()
}
