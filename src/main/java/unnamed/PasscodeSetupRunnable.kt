/*
 * RxJava Action that shows the passcode on the presenter's view and then completes setup, in that
 * order.
 */
package unnamed

import com.jalmevex.mobile.ui.createaccount.passcodesetup.PasscodeSetupPresenter
import io.reactivex.functions.Action

class PasscodeSetupRunnable(private val presenter: PasscodeSetupPresenter) : Action {
    override fun run() {
        this.presenter.view.showPasscode()
        this.presenter.view.completeSetup()
    }
}
