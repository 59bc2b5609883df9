package unnamed

import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.personal.PersonalDetailsPresenter

class PersonalDetailsRunnable(private val presenter: PersonalDetailsPresenter) : ta8 {
    /**
     * Touches only the view's progress indicator and leaves presenter state unchanged.
     */
    override fun run() {
        presenter.view.hideProgress()
    }
}
