/*
 * An RxJava Consumer that ignores the Disposable it receives and only calls hideLoading on the
 * presenter's view.
 */
package unnamed

import com.jalmevex.mobile.ui.transfer.details.TransferDetailsPresenter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class TransferDetailsConsumer3(private val presenter: TransferDetailsPresenter) : Consumer<Disposable> {

    override fun accept(disposable: Disposable) {
        presenter.view.hideLoading()
    }

}
