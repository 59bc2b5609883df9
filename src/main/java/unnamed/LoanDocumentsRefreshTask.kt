/*
 * An Rx action that hides the loan documents view's progress when run.
 */
package unnamed

import com.jalmevex.mobile.ui.loans.documents.LoanDocumentsPresenter
import io.reactivex.functions.Action

class LoanDocumentsRefreshTask(private val presenter: LoanDocumentsPresenter) : Action {
    override fun run() {
        presenter.documentsView.hideProgress()
    }
}
