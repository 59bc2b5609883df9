/*
 * An Rx Consumer that ignores the emitted value and only tells the
 * AvailedInsuranceDetailsPresenter's view to show progress.
 */
package unnamed

import com.jalmevex.mobile.ui.insurance.availedinsurancedetails.AvailedInsuranceDetailsPresenter
import io.reactivex.functions.Consumer

class AvailedInsuranceDetailsConsumer<T>(
    private val presenter: AvailedInsuranceDetailsPresenter
) : Consumer<T> {
    override fun accept(t: T) {
        presenter.view.showProgress()
    }
}
