/*
 * An RxJava Action that makes the loan simulation presenter's view load.
 */
package unnamed

import io.reactivex.functions.Action

class LoanSimulationRunnable(private val owner: LoanSimulationPresenter) :
    Action {
    override fun run() {
        owner.view.load()
    }
}
