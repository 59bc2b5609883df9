/*
 * An Rx Action that hides progress on the TelemedicineFamilyMembersPresenter's view.
 */
package unnamed

import io.reactivex.functions.Action

class DtLoanRunnable(
    private val controller: TelemedicineFamilyMembersPresenter
) : Action {
    override fun run() {
        controller.view.hideProgress()
    }

}
