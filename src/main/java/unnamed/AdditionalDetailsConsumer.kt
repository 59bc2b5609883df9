/*
 * Consumer of the Disposable given at subscription time that tells the additional-details
 * presenter's view to show its progress indicator.
 */
package unnamed

import com.jalmevex.mobile.ui.insurance.additionaldetails.AdditionalDetailsPresenter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class AdditionalDetailsConsumer<T>(private val presenter: AdditionalDetailsPresenter) : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        presenter.view.showProgress()
    }
}
