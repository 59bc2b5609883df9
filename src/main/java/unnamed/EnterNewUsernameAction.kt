/*
 * Completion action that hides the loading indicator on the view two owner levels behind the
 * submit callback.
 */
package unnamed

import com.jalmevex.mobile.ui.dashboard.account.settings.passwordchange.usernamechange.SubmitButtonClickedCallback
import io.reactivex.functions.Action

class EnterNewUsernameAction(val presenterCallback: SubmitButtonClickedCallback) : Action {
    override fun run() {
        presenterCallback.owner.owner.view.hideLoading()
    }

}
