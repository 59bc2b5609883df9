/*
 * An Rx Action that, when run, only hides progress on the LoanCategoriesPresenter's view.
 */
package unnamed

import com.jalmevex.mobile.ui.loans.loantypes.categories.LoanCategoriesPresenter
import io.reactivex.functions.Action

class LoanCategoriesRunnable(
    private val presenter: LoanCategoriesPresenter
) : Action {

    override fun run() {
        presenter.view.hideProgress()
    }
}
