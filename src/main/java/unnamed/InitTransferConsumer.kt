/*
 * An Rx Consumer that discards its value and shows the loading indicator on the
 * InitTransferPresenter's view.
 */
package unnamed

import com.jalmevex.mobile.ui.transfer.init.InitTransferPresenter
import io.reactivex.functions.Consumer

class InitTransferConsumer<T>(
    private val presenter: InitTransferPresenter
) : Consumer<T> {
    override fun accept(t: T) {
        presenter.view.showLoadingIndicator()
    }

}
