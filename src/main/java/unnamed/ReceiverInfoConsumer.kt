/*
 * RxJava Consumer that ignores the emitted value and only shows the receiver-information view's
 * progress indicator.
 */
package unnamed

import com.jalmevex.mobile.ui.remittance.receiverinfo.ReceiverInformationPresenter
import io.reactivex.functions.Consumer

class ReceiverInfoConsumer<T>(private val presenter: ReceiverInformationPresenter) : Consumer<T> {

    override fun accept(d: T) {
        presenter.view.showProgress()
    }
}
