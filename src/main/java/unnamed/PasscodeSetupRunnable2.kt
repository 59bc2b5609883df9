/*
 * Rx action that tells the passcode setup presenter's view to show the passcode when run.
 */
package unnamed

import com.jalmevex.mobile.ui.createaccount.passcodesetup.PasscodeSetupPresenter
import io.reactivex.functions.Action

class PasscodeSetupRunnable2(val presenter: PasscodeSetupPresenter) : Action {
    override fun run() {
        presenter.view.showPasscode()
    }

}
