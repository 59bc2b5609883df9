package unnamed

import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.document.DocumentPresenter

class DocumentPresenterRunnable(private val presenter: DocumentPresenter) : Action2 {

    /**
     * Only shows progress; hiding it has to be done somewhere else.
     */
    override fun run() {
        presenter.view.showLoading()
    }
}
