/*
 * An Rx Action that, when run, hides the loading indicator on the TransferDetailsPresenter's view.
 */
package unnamed

import com.jalmevex.mobile.ui.transfer.details.TransferDetailsPresenter
import io.reactivex.functions.Action

class TransferDetailsRunnable2(
    private val presenter: TransferDetailsPresenter
) : Action {
    override fun run() {
        presenter.view.hideLoading()
    }

}
