package unnamed

import com.jalmevex.mobile.ui.login.LoginPresenter

class LoginResponseConsumer<T> constructor(
    private val presenter: LoginPresenter
) : xa8<sa8> {

    /**
     * Shows the login view's loading state; the accepted value is ignored.
     */
    override fun accept(t: sa8) {
        presenter.view.showLoading()
    }
}
