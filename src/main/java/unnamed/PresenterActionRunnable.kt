package unnamed

class PresenterActionRunnable(
    private val presenter: LoanLoanApplicationDetailsPresenter
) : ta8 {

    /**
     * Only hides the presenter view's loading state when run.
     */
    override fun run() {
        presenter.view.hideLoading()
    }
}
