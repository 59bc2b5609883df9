/*
 * Rx Action that hides the psychometric test presenter view's loading indicator when run.
 */
package unnamed

import com.jalmevex.mobile.ui.loans.dtloan.psychometrictest.DtLoanPsychometricTestPresenter
import io.reactivex.functions.Action

class PsychometricTestStopRunnable(private val presenter: DtLoanPsychometricTestPresenter) :
    Action {
    override fun run() {
        presenter.view.hideLoading()
    }
}
