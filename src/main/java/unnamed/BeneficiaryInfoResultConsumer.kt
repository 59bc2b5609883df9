/*
 * Rx consumer that ignores each emitted value and makes the presenter's view show its content.
 */
package unnamed

import com.jalmevex.mobile.ui.insurance.additionaldetails.beneficiaryinfo.BeneficiaryInfoPresenter
import io.reactivex.functions.Consumer

class BeneficiaryInfoResultConsumer<T>(private val presenter: BeneficiaryInfoPresenter) :
    Consumer<T> {
    override fun accept(t: T) {
        presenter.view.showContent()
    }
}
