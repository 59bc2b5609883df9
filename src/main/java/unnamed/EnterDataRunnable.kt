/*
 * RxJava Action that asks the enter-data presenter's view to retry when it runs.
 */
package unnamed

import com.jalmevex.mobile.ui.accountrecovery.enterdata.EnterDataPresenter
import io.reactivex.functions.Action

class EnterDataRunnable(private val presenter: EnterDataPresenter) : Action {
    override fun run() {
        presenter.getView().onRetry()
    }
}
