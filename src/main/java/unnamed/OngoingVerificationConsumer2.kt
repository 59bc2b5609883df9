/*
 * When a subscription starts, shows the ongoing verification view's progress indicator through the
 * presenter; the Disposable is ignored.
 */
package unnamed

import com.jalmevex.mobile.ui.ongoingverification.OngoingVerificationPresenter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class OngoingVerificationConsumer2<T> (
        val presenter: OngoingVerificationPresenter
) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        presenter.view.showProgress()
    }
}
