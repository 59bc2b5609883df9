/*
 * Casts the emitted item to Disposable, then hides the passcode on the presenter's view; a
 * non-Disposable item throws ClassCastException and a null view throws NullPointerException.
 */
package unnamed

import com.jalmevex.mobile.ui.createaccount.passcodesetup.PasscodeSetupPresenter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class PasscodeSetupResultConsumer<T>(val presenter: PasscodeSetupPresenter) : Consumer<Any> {
    override fun accept(t: Any) {
        (t as Disposable)
        presenter.view!!.hidePasscode()
    }
}
