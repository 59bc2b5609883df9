/*
 * An Rx Action that, when run, hides the loading indicator on the DtLoanAvailedDetailsPresenter's
 * view.
 */
package unnamed

import com.jalmevex.mobile.ui.loans.dtloan.availedloan.DtLoanAvailedDetailsPresenter
import io.reactivex.functions.Action

class DtLoanAvailedDetailsRunnable(
    private val presenter: DtLoanAvailedDetailsPresenter
) : Action {
    override fun run() {
        presenter.view.hideLoading()
    }
}
