/*
 * RxJava Action that hides the transfer details view's loading indicator when run.
 */
package unnamed

import com.jalmevex.mobile.ui.transfer.details.TransferDetailsPresenter

internal class TransferDetailsRunnable4(
    private val presenter: TransferDetailsPresenter
) : io.reactivex.functions.Action {

    override fun run() {
        presenter.view.hideLoading()
    }

}
