/*
 * Rx Action that, when run, shows the credit score view's progress indicator.
 */
package unnamed

import com.jalmevex.mobile.ui.creditscore.score.CreditScorePresenter
import io.reactivex.functions.Action

class CreditScoreUpdateTask(
    private val presenter: CreditScorePresenter
) : Action {

    override fun run() {
        presenter.view.showProgress()
    }
}
