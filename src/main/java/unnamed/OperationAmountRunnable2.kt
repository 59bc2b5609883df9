/*
 * An RxJava Action that, when run, calls onStart on the operation amount presenter's view.
 */
package unnamed

import com.jalmevex.mobile.ui.depositwithdraw.amount.OperationAmountPresenter
import io.reactivex.functions.Action

class OperationAmountRunnable2(private val presenter: OperationAmountPresenter) :
    Action {

    override fun run() {
        presenter.view.onStart()
    }
}
