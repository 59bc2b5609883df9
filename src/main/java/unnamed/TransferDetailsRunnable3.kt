package unnamed

import com.jalmevex.mobile.ui.transfer.details.TransferDetailsPresenter

class TransferDetailsRunnable3(
    private val presenter: TransferDetailsPresenter
) : ta8 {

    /**
     * Only hides the transfer details view's progress indicator when run.
     */
    override fun run() {
        presenter.view.hideLoading()
    }
}
