package unnamed

import com.jalmevex.mobile.ui.depositwithdraw.amount.OperationAmountPresenter

class OperationAmountRunnable(private val presenter: OperationAmountPresenter) : Action2 {

    /**
     * Only switches the presenter's view into its loading state, nothing else.
     */
    override fun run() {
        presenter.view.showProgress()
    }
}
