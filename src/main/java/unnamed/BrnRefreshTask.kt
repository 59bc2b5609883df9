/*
 * An Rx Action that, when run, tells the presenter's view the BRN was submitted.
 */
package unnamed

import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.brn.BrnPresenter
import io.reactivex.functions.Action

class BrnRefreshTask(private val presenter: BrnPresenter) : Action {

    override fun run() {
        presenter.view.onBrnSubmitted()
    }
}
