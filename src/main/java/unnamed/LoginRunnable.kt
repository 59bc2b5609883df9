package unnamed

import com.jalmevex.mobile.ui.login.LoginPresenter

internal class LoginRunnable(private val presenter: LoginPresenter) : Action2 {

    override fun run() {
        // Only hides the progress indicator on the login presenter's view.
        presenter.view.hideProgress()
    }
}
