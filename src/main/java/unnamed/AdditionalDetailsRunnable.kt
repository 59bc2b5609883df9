package unnamed

import com.jalmevex.mobile.ui.insurance.additionaldetails.AdditionalDetailsPresenter

internal class AdditionalDetailsRunnable(private val presenter: AdditionalDetailsPresenter) :
    Action2 {

    override fun run() {
        // Only shows the loading indicator on the presenter's view.
        presenter.view.showLoading()
    }
}
