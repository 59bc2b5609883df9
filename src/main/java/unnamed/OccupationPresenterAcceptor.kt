/*
 * Consumer of a subscription's Disposable that shows progress on OccupationPresenter's view
 * whenever it is called, leaving the Disposable untouched.
 */
package unnamed

import com.jalmevex.mobile.ui.insurance.additionaldetails.occupation.OccupationPresenter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class OccupationPresenterAcceptor<T>(private val presenter: OccupationPresenter) : Consumer<Disposable> {

    override fun accept(t: Disposable) {
        presenter.view.showProgress()
    }

}
