package unnamed

class PresenterActionRunnable(
    private val presenter: LoanApplicationDetailsPresenter
) : ta8 {

    /**
     * Only hides the presenter view's progress indicator when run.
     */
    override fun run() {
        presenter.view.hideProgress()
    }
}
