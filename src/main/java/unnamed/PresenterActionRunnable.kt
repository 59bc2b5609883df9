package unnamed

import io.reactivex.functions.Action

class PresenterActionRunnable(
    private val presenter: LoanLoanApplicationDetailsPresenter
) : Action {

    /**
     * Only hides the presenter view's loading state when run.
     */
    override fun run() {
        presenter.view.hideLoading()
    }
}
