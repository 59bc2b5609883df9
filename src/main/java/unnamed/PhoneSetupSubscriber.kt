/*
 * Consumer that ignores the Disposable it receives and asks the phone setup presenter's view to
 * show progress.
 */
package unnamed

import com.jalmevex.mobile.ui.createaccount.phonesetup.PhoneSetupPresenter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class PhoneSetupSubscriber<T>(private val presenter: PhoneSetupPresenter) : Consumer<Disposable> {

    override fun accept(disposable: Disposable) {
        presenter.view.showProgress()
    }
}
