package unnamed

import com.jalmevex.mobile.ui.remittance.mtcn.MtcnInputPresenter

class MtcnInputRunnable(private val presenter: MtcnInputPresenter) : ta8 {
    /**
     * Only hides the progress indicator and touches nothing else on the presenter.
     */
    override fun run() {
        presenter.view.hideProgress()
    }
}
