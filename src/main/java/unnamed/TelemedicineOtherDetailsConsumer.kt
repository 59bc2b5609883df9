/*
 * Consumer that hides the loading view of the personal-details presenter for another person's
 * telemedicine request when handed a Disposable.
 */
package unnamed

import com.jalmevex.mobile.ui.telemedicine.onbehalfof.personaldetails.TelemedicineOtherPersonalDetailsPresenter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class TelemedicineOtherDetailsConsumer<T>(private val presenter: TelemedicineOtherPersonalDetailsPresenter) : Consumer<T> {
    override fun accept(t: T) {
        (t as Disposable)
        presenter.view.hideLoading()
    }
}
