/*
 * Shows the owner presenter's loading view when a subscription starts, ignoring the Disposable.
 */
package unnamed

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class SuccessConsumer(val presenter: OwnerPresenter) : Consumer<Disposable> {

    override fun accept(disposable: Disposable) {
        presenter.view.showLoading()
    }
}
