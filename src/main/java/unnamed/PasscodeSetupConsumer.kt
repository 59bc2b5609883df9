package unnamed

import com.jalmevex.mobile.ui.createaccount.passcodesetup.PasscodeSetupPresenter
import unnamed.Disposable
import unnamed.Consumer

class PasscodeSetupConsumer<T>(private val presenter: PasscodeSetupPresenter) : Consumer<Disposable> {
    @Throws(Exception::class)
    override fun accept(it: Disposable) {
        presenter.view.showLoading()
        presenter.view.onRequestStarted()
    }
}
