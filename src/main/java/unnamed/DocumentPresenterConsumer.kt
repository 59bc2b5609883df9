package unnamed

import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.document.DocumentPresenter

class DocumentPresenterConsumer(private val handler: DocumentPresenter) : xa8<sa8> {

    /**
     * The value, possibly null, is ignored; only loading is hidden.
     */
    override fun accept(t: sa8?) {
        handler.view.hideLoading()
    }
}
