package unnamed

import com.jalmevex.mobile.ui.loans.dtloan.psychometrictest.DtLoanPsychometricTestPresenter

/**
 * Hides the presenter's loading indicator when run and does nothing else.
 */
class PsychometricTestRunnable(val presenter: DtLoanPsychometricTestPresenter) :
   ta8 {
   override fun run() {
      presenter.view.hideLoading()
   }
}
