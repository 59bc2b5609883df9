/*
 * An RxJava Action that shows the operation amount presenter's view progress indicator when run.
 */
package unnamed

import com.jalmevex.mobile.ui.depositwithdraw.amount.OperationAmountPresenter
import io.reactivex.functions.Action

class OperationAmountRunnable(private val presenter: OperationAmountPresenter) : Action {

    override fun run() {
        presenter.view.showProgress()
    }
}
