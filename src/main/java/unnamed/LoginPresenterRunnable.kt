/*
 * Rx Action that hides the login view's progress indicator whenever it is run.
 */
package unnamed

import com.jalmevex.mobile.ui.login.LoginPresenter

import io.reactivex.functions.Action

class LoginPresenterRunnable(private val presenter: LoginPresenter) : Action {

    override fun run() {
        presenter.view.hideProgress()
    }

}
