package unnamed

import com.jalmevex.mobile.ui.loans.documents.LoanDocumentsPresenter

/**
 * Runs with no input and only puts the view into its loading state as an upload starts.
 */
internal class LoanDocumentsRunnable2(private val presenter: LoanDocumentsPresenter) : Action2 {
  override fun run() {
    presenter.documentsView.showProgress()
  }
}
