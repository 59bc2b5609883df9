package unnamed

import com.jalmevex.mobile.ui.loans.documents.LoanDocumentsPresenter
import io.reactivex.functions.Action

/**
 * Runs with no input and only puts the view into its loading state as an upload starts.
 */
internal class LoanDocumentsRunnable2(private val presenter: LoanDocumentsPresenter) : Action {
  override fun run() {
    presenter.documentsView.showProgress()
  }
}
