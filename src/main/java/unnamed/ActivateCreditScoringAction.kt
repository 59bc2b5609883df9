/*
 * Completion callback that tells the credit scoring presenter's view that activation has
 * completed.
 */
package unnamed

import com.jalmevex.mobile.ui.creditscore.activate.ActivateCreditScoringPresenter
import io.reactivex.functions.Action

class ActivateCreditScoringAction(
    private val presenter: ActivateCreditScoringPresenter
) : Action {
    override fun run() {
        this.presenter.view.onActivationCompleted()
    }
}
