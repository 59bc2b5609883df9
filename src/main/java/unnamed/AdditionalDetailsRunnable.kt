/*
 * RxJava Action that, when run, tells the additional-details presenter's view to show its loading
 * indicator.
 */
package unnamed

import com.jalmevex.mobile.ui.insurance.additionaldetails.AdditionalDetailsPresenter
import io.reactivex.functions.Action

internal class AdditionalDetailsRunnable(private val presenter: AdditionalDetailsPresenter) :
    Action {

    override fun run() {
        presenter.view.showLoading()
    }
}
