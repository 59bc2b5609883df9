/*
 * RxJava Action that hides the presenter view's loading indicator, throwing NullPointerException
 * if the view is null.
 */
package unnamed

import com.jalmevex.mobile.ui.insurance.additionaldetails.AdditionalDetailsPresenter
import io.reactivex.functions.Action

class AdditionalDetailsRunnable2(val presenter: AdditionalDetailsPresenter) : Action {
    override fun run() {
        presenter.view!!.hideLoading()
    }
}
