package unnamed

import com.jalmevex.mobile.ui.loans.dtloan.personaldetails.DtLoanPersonalDetailsPresenter
import io.reactivex.functions.Action

class DtLoanPersonalDetailsRunnable(val presenter: DtLoanPersonalDetailsPresenter) : Action {
    override fun run() {
        // view19 is read when this runs, not when it is constructed.
        presenter.view19.hideLoading()
    }
}

/** The owner's view under the accessor name this callback reads. */
val DtLoanPersonalDetailsPresenter.view19 get() = view
