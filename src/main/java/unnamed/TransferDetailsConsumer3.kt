package unnamed

import com.jalmevex.mobile.ui.transfer.details.TransferDetailsPresenter

class TransferDetailsConsumer3(private val presenter: TransferDetailsPresenter) : xa8<sa8> {

    /**
     * The argument is unused; receiving it only hides the progress indicator.
     */
    override fun accept(disposable: sa8) {
        presenter.view.hideLoading()
    }

}
