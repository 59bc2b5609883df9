/*
 * An RxJava Action that puts the username change presenter's view into its loading state when run.
 */
package unnamed

import com.jalmevex.mobile.ui.dashboard.account.settings.passwordchange.usernamechange.EnterNewUsernamePresenter
import io.reactivex.functions.Action

class EnterNewUsernameRunnable(private val presenter: EnterNewUsernamePresenter) : Action {

    override fun run() {
        presenter.view.showLoading()
    }
}
