/*
 * Consumer that casts each value it receives to Disposable, failing with ClassCastException on any
 * other type, then shows progress.
 */
package unnamed

import com.jalmevex.mobile.ui.remittance.receiverinfo.ReceiverInformationPresenter

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ReceiverInformationConsumer<T>(private val presenter: ReceiverInformationPresenter)
    : Consumer<T> {
    override fun accept(it: T) {
        it as Disposable
        presenter.view.showProgress()
    }
}
