/*
 * A Consumer of the subscription's Disposable. Each call makes the BrnPresenter's view show
 * progress, then report that a request started.
 */
package unnamed

import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.brn.BrnPresenter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class BrnConsumer<T>(private val presenter: BrnPresenter) : Consumer<Disposable> {

    override fun accept(disposable: Disposable) {
        presenter.view.showProgress()
        presenter.view.onRequestStarted()
    }
}
