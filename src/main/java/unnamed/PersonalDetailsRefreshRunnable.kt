/*
 * An Rx Action that, when run, asks the personal details presenter's view to refresh.
 */
package unnamed

import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.personal.PersonalDetailsPresenter
import io.reactivex.functions.Action

class PersonalDetailsRefreshRunnable(private val presenter: PersonalDetailsPresenter) :
    Action {
    override fun run() {
        presenter.view.refresh()
    }

}
