/*
 * Shows the login view's loading indicator when it receives a subscription's Disposable.
 */
package unnamed

import com.jalmevex.mobile.ui.login.LoginPresenter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class LoginResponseConsumer<T> constructor(
    private val presenter: LoginPresenter
) : Consumer<Disposable> {

    override fun accept(t: Disposable) {
        presenter.view.showLoading()
    }
}
