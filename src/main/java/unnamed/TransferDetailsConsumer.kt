package unnamed

import com.jalmevex.mobile.ui.transfer.details.TransferDetailsPresenter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class TransferDetailsConsumer<T>(private val presenter: TransferDetailsPresenter) : Consumer<T> {
    /**
     * Expects a Disposable; other input throws ClassCastException before loading hides.
     */
    override fun accept(t: T) {
        (t as Disposable)
        presenter.view26.hideLoading()
    }
}

/** The owner's view under the accessor name this callback reads. */
val TransferDetailsPresenter.view26 get() = view
