/*
 * RxJava Action that, when run, tells the loan documents presenter's view to show progress.
 */
package unnamed

import com.jalmevex.mobile.ui.loans.documents.LoanDocumentsPresenter
import io.reactivex.functions.Action

class LoanDocumentsRunnable(private val presenter: LoanDocumentsPresenter) : Action {
    override fun run() {
        presenter.documentsView.showProgress()
    }
}
