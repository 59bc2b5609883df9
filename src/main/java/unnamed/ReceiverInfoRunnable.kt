/*
 * Action that, when run, shows the progress indicator on the receiver information view.
 */
package unnamed

import com.jalmevex.mobile.ui.remittance.receiverinfo.ReceiverInformationPresenter
import io.reactivex.functions.Action

class ReceiverInfoRunnable(
    val presenter: ReceiverInformationPresenter
) : Action {
    override fun run() {
        presenter.view.showProgress()
    }
}
