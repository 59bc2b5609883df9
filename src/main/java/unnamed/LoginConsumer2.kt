/*
 * Consumer that hides the login view's loading state when handed a Disposable.
 */
package unnamed

import com.jalmevex.mobile.ui.login.LoginPresenter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class LoginConsumer2<T>(private val presenter: LoginPresenter) : Consumer<T> {
    override fun accept(t: T) {
        (t as Disposable)
        presenter.view21.hideLoading()
    }
}
