package unnamed

import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.personal.PersonalDetailsPresenter

/**
 * Reads presenter.view when run, not when constructed, and refreshes it.
 */
class PersonalDetailsRefreshRunnable(private val presenter: PersonalDetailsPresenter) :
    Action2 {
    override fun run() {
        presenter.view.refresh()
    }

}
