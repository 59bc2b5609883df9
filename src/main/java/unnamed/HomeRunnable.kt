/*
 * RxJava Action that hides the home presenter view's progress indicator when it runs.
 */
package unnamed

import com.jalmevex.mobile.ui.dashboard.home.HomePresenter
import io.reactivex.functions.Action

class HomeRunnable(private val presenter: HomePresenter) : Action {
    override fun run() {
        this.presenter.view.hideProgress()
    }
}
