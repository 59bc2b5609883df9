/*
 * When run, shows the remittance partners view's loading indicator.
 */
package unnamed

import io.reactivex.functions.Action

class ShowLoadingAction(
        val presenter: RemittancePartnersPresenter
) : Action {
    override fun run() {
        presenter.view.showLoading()
    }
}
