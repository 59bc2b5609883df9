package unnamed

import com.jalmevex.mobile.ui.loans.loantypes.categories.LoanCategoriesPresenter

class LoanCategoriesRunnable(
    private val presenter: LoanCategoriesPresenter
) : ta8 {

    /**
     * Only hides the categories view's progress indicator when run.
     */
    override fun run() {
        presenter.view.hideProgress()
    }
}
