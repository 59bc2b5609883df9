/*
 * An RxJava Action that, when run, tells the availed-insurance details presenter's view to load.
 */
package unnamed

import com.jalmevex.mobile.ui.insurance.availedinsurancedetails.AvailedInsuranceDetailsPresenter
import io.reactivex.functions.Action

class AvailedInsuranceRunnable(private val presenter: AvailedInsuranceDetailsPresenter) :
    Action {
    override fun run() {
        presenter.view.load()
    }
}
