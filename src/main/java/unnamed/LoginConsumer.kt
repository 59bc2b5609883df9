package unnamed

import com.jalmevex.mobile.ui.login.LoginPresenter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Shows the login view's loading indicator for every accepted value and ignores its contents.
 */
class LoginConsumer<T>(val presenter: LoginPresenter) : Consumer<Disposable> {
   override fun accept(t: Disposable) {
      presenter.view21.showLoading()
   }
}

/** The owner's view under the accessor name this callback reads. */
val LoginPresenter.view21 get() = view
