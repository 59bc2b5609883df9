/*
 * RxJava action that shows the login presenter view's loading indicator when run.
 */
package unnamed

import com.jalmevex.mobile.ui.login.LoginPresenter
import io.reactivex.functions.Action

class LoginPresenterRunnable2(private val presenter: LoginPresenter): Action {
   override fun run() {
      presenter.view.showLoading()
   }
}
