/*
 * An Rx Action that, each time it runs, hides loading on the TransferDetailsPresenter's view.
 */
package unnamed

import com.jalmevex.mobile.ui.transfer.details.TransferDetailsPresenter
import io.reactivex.functions.Action

class TransferDetailsRunnable3(
    private val presenter: TransferDetailsPresenter
) : Action {

    override fun run() {
        presenter.view.hideLoading()
    }
}
