/*
 * Shows progress on LoanListingDetailsPresenter's view whenever it receives a subscription's
 * Disposable.
 */
package unnamed

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class PresenterAcceptor<T>(private val presenter: LoanListingDetailsPresenter) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        presenter.view.showProgress()
    }
}
