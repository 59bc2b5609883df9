package unnamed

import com.jalmevex.mobile.ui.loans.documents.LoanDocumentsPresenter

/**
 * Runs with no input and only tells the view that an upload has started.
 */
internal class LoanDocumentsRunnable2(private val presenter: LoanDocumentsPresenter) : Action2 {
  override fun run() {
    presenter.view.onUploadStarted()
  }
}
