/*
 * Passes each received value to the summary view's showValidity after casting it to Long and
 * narrowing it to Int.
 */
package unnamed

import com.jalmevex.mobile.ui.depositwithdraw.summary.OperationSummaryPresenter
import io.reactivex.functions.Consumer

internal class OperationSummaryCountConsumer<T>(private val presenter: OperationSummaryPresenter):
    Consumer<T> {
    override fun accept(t: T) {
        presenter.view.showValidity((t as Long).toInt())
    }
}
