/*
 * Subscription hook that casts the incoming value to Disposable, throwing ClassCastException
 * otherwise, and then shows the presenter's spinner.
 */
package unnamed

import com.jalmevex.mobile.ui.bills.details.BillerDetailsPresenter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class BillerDetailsConsumer<T>(private val presenter: BillerDetailsPresenter) : Consumer<Any?> {
    override fun accept(disposable: Any?) {
        (disposable as Disposable)
        presenter.view2.showSpinner()
    }
}
