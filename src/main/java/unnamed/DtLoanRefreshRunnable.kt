package unnamed

import com.jalmevex.mobile.ui.loans.dtloan.dtloandetails.DtLoanDetailsPresenter
import io.reactivex.functions.Action

class DtLoanRefreshRunnable(val presenter: DtLoanDetailsPresenter) : Action {
    /**
     * This only hides progress on view18 and does nothing else.
     */
    override fun run() {
        presenter.view18.hideProgress()
    }
}

/** The owner's view under the accessor name this callback reads. */
val DtLoanDetailsPresenter.view18 get() = view
