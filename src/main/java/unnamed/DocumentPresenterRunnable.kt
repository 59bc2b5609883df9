/*
 * Rx Action that, when run, tells the document presenter's view to show its loading indicator.
 */
package unnamed

import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.document.DocumentPresenter
import io.reactivex.functions.Action

class DocumentPresenterRunnable(private val presenter: DocumentPresenter) : Action {

    override fun run() {
        presenter.view.showLoading()
    }
}
