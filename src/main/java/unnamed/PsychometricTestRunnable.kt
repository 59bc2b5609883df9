/*
 * Rx Action that hides the psychometric test presenter's loading view when run.
 */
package unnamed

import com.jalmevex.mobile.ui.loans.dtloan.psychometrictest.DtLoanPsychometricTestPresenter
import io.reactivex.functions.Action

class PsychometricTestRunnable(val presenter: DtLoanPsychometricTestPresenter) :
   Action {
   override fun run() {
      presenter.view.hideLoading()
   }
}
