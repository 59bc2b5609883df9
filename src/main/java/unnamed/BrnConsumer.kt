package unnamed

import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.brn.BrnPresenter

class BrnConsumer<T>(private val presenter: BrnPresenter) : xa8<sa8> {

    /**
     * Shows progress and signals the request start; the disposable itself is not used.
     */
    override fun accept(disposable: sa8) {
        presenter.view.showProgress()
        presenter.view.onRequestStarted()
    }
}
