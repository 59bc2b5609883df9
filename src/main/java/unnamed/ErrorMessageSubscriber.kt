/*
 * Consumer that ignores the Disposable it receives and clears the account history view's list.
 */
package unnamed

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ErrorMessageSubscriber(private val presenter: AccountHistoryPresenter)
    : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        presenter.view.clearList()
    }
}
