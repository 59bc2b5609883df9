/*
 * Rx Consumer that hides the telemedicine personal-details view's loading indicator whenever it
 * receives a value.
 */
package unnamed

import com.jalmevex.mobile.ui.telemedicine.personaldetails.TelemedicinePersonalDetailsPresenter
import io.reactivex.functions.Consumer

class PresenterConsumer(private val presenter: TelemedicinePersonalDetailsPresenter) : Consumer<SubscriptionHandle> {

    /**
     * The received handle is ignored and may be null.
     */
    override fun accept(t: SubscriptionHandle?) {
        presenter.view.hideLoading()
    }
}
