package unnamed

import com.jalmevex.mobile.ui.dashboard.account.settings.passwordchange.usernamechange.EnterNewUsernamePresenter

class EnterNewUsernameRunnable(private val presenter: EnterNewUsernamePresenter) : Action2 {

    /**
     * Only switches the presenter's view into its loading state, nothing else.
     */
    override fun run() {
        presenter.view.showLoading()
    }
}
