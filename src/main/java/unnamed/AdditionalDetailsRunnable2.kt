package unnamed

import com.jalmevex.mobile.ui.insurance.additionaldetails.AdditionalDetailsPresenter

class AdditionalDetailsRunnable2(val presenter: AdditionalDetailsPresenter) : Action2 {
    override fun run() {
        // Throws NullPointerException if the view is already null when this runs.
        presenter.view!!.hideLoading()
    }
}
