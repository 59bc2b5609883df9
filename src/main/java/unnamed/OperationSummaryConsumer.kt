package unnamed

import com.jalmevex.mobile.ui.depositwithdraw.summary.OperationSummaryPresenter

class OperationSummaryConsumer<T>(
    private val presenter: OperationSummaryPresenter
) : xa8<sa8> {
    override fun accept(d: sa8) {
        // selectedOperation must be set before this runs, or !! throws.
        presenter.view
            .showValidity(presenter.selectedOperation!!.timeRemaining)
    }
}
