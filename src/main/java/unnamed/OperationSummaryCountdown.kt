/*
 * Maps an elapsed Long to the selected operation's remaining time minus that value. The !! throws
 * when no operation is selected.
 */
package unnamed

import com.jalmevex.mobile.ui.depositwithdraw.summary.OperationSummaryPresenter

class OperationSummaryCountdown<T : Any, R : Any>(val presenter: OperationSummaryPresenter) : Mapper<T, R> {
    override fun apply(it: T): R {
        return (presenter.selectedOperation!!.timeRemaining - it as Long) as R
    }
}
