/*
 * An RxJava Action that, when run, tells the beneficiary-info presenter's view to show its
 * content.
 */
package unnamed

import com.jalmevex.mobile.ui.insurance.additionaldetails.beneficiaryinfo.BeneficiaryInfoPresenter
import io.reactivex.functions.Action

class BeneficiaryInfoRunnable(val presenter: BeneficiaryInfoPresenter) : Action {
    override fun run() {
        presenter.view.showContent()
    }
}
