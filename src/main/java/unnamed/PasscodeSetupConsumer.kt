/*
 * On subscription, shows the loading indicator, then tells the view a request started, in that
 * order.
 */
package unnamed

import com.jalmevex.mobile.ui.createaccount.passcodesetup.PasscodeSetupPresenter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class PasscodeSetupConsumer<T>(private val presenter: PasscodeSetupPresenter) : Consumer<Disposable> {
    @Throws(Exception::class)
    override fun accept(it: Disposable) {
        presenter.view.showLoading()
        presenter.view.onRequestStarted()
    }
}
