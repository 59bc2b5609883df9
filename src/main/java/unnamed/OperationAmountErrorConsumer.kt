/*
 * Error callback that hands any Throwable to the operation amount presenter's error dispatcher.
 */
package unnamed

import com.jalmevex.mobile.ui.depositwithdraw.amount.OperationAmountPresenter
import io.reactivex.functions.Consumer

class OperationAmountErrorConsumer<T>(
    private val presenter: OperationAmountPresenter
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        presenter.errorDispatcher.handleError(it)
    }
}
