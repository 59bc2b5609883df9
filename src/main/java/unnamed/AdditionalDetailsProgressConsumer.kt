package unnamed

import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.additional.AdditionalDetailsPresenter
import io.reactivex.functions.Consumer

class AdditionalDetailsProgressConsumer<T>(private val presenter: AdditionalDetailsPresenter) : Consumer<T> {
    /**
     * Ignores the emitted value; each emission only shows the presenter view's progress.
     */
    override fun accept(t: T) {
        presenter.view.showProgress()
    }
}

/** The loading spelling this callback uses, over the screen's own member. */
fun AdditionalDetailsView.showProgress() = showLoading()
