package unnamed

import com.jalmevex.mobile.ui.login.LoginPresenter

/**
 * Shows the login view's loading indicator for every accepted value and ignores its contents.
 */
class LoginConsumer<T>(val presenter: LoginPresenter) : xa8<sa8> {
   override fun accept(t: sa8) {
      presenter.view21.showLoading()
   }
}

/** The owner's view under the accessor name this callback reads. */
val LoginPresenter.view21 get() = view
