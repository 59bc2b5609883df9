/*
 * Rx Action that, when run, asks the biller details presenter's view to refresh.
 */
package unnamed

import com.jalmevex.mobile.ui.bills.details.BillerDetailsPresenter
import io.reactivex.functions.Action

class BillerDetailsRefresher(private val presenter: BillerDetailsPresenter) : Action {
    override fun run() {
        presenter.view.refresh()
    }
}
