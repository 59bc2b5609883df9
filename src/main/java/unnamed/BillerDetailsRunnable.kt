/*
 * RxJava Action that makes the biller details presenter's view hide its dialog.
 */
package unnamed

import com.jalmevex.mobile.ui.bills.details.BillerDetailsPresenter
import io.reactivex.functions.Action

class BillerDetailsRunnable(private val presenter: BillerDetailsPresenter) : Action {

    override fun run() {
        presenter.view.hideDialog()
    }
}
