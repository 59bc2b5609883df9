/*
 * Hides the loading indicator on the owner presenter's view when this Rx action runs.
 */
package unnamed

import com.jalmevex.mobile.ui.createaccount.usernamesetup.UsernameSetupSubmitCallback
import io.reactivex.functions.Action

class UsernameSetupSubmitAction(val callback: UsernameSetupSubmitCallback) : Action {
     override fun run() {
          callback.owner.presenter.view.hideLoading()
     }
}
