/*
 * RxJava Action that hides the login presenter's view progress indicator when run.
 */
package unnamed

import com.jalmevex.mobile.ui.login.LoginPresenter
import io.reactivex.functions.Action

internal class LoginRunnable(private val presenter: LoginPresenter) : Action {

    override fun run() {
        presenter.view.hideProgress()
    }
}
