/*
 * Shows the login view's progress for each value it accepts and ignores the value.
 */
package unnamed

import com.jalmevex.mobile.ui.login.LoginPresenter
import io.reactivex.functions.Consumer

internal class LoginResultConsumer<T>(private val loginPresenter: LoginPresenter) : Consumer<T> {

    override fun accept(disposable: T) {
        loginPresenter.view.showProgress()
    }
}
