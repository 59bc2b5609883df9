package unnamed

import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.additional.AdditionalDetailsPresenter

internal class AdditionalDetailsTask(
    private val presenter: AdditionalDetailsPresenter
) : ta8 {
    /**
     * Only tells the presenter's view that this step is complete.
     */
    override fun run() {
        presenter.view.onComplete()
    }
}
