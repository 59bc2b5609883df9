package unnamed

import com.jalmevex.mobile.ui.loans.documents.LoanDocumentsPresenter

class LoanDocumentsRefreshTask(private val presenter: LoanDocumentsPresenter) : ta8 {
    /**
     * Takes no input; when run it only hides progress on the presenter's view.
     */
    override fun run() {
        presenter.documentsView.hideProgress()
    }
}
