/*
 * Rx consumer that ignores the received value and shows loading on the passcode setup presenter's
 * view4.
 */
package unnamed

import com.jalmevex.mobile.ui.createaccount.passcodesetup.PasscodeSetupPresenter
import io.reactivex.functions.Consumer

class PasscodeSetupConsumer2<T>(private val presenter: PasscodeSetupPresenter) : Consumer<T> {

    override fun accept(t: T) = with(presenter) {
        view4.showLoading()
    }
}
