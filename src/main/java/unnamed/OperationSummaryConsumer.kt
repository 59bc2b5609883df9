/*
 * When handed a Disposable, shows the selected operation's timeRemaining as its validity;
 * selectedOperation must be set by then, or the !! throws.
 */
package unnamed

import com.jalmevex.mobile.ui.depositwithdraw.summary.OperationSummaryPresenter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class OperationSummaryConsumer<T>(
    private val presenter: OperationSummaryPresenter
) : Consumer<Disposable> {
    override fun accept(d: Disposable) {
        presenter.view
            .showValidity(presenter.selectedOperation!!.timeRemaining)
    }
}
