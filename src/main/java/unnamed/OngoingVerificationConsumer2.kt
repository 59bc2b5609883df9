package unnamed

import com.jalmevex.mobile.ui.ongoingverification.OngoingVerificationPresenter
import unnamed.Consumer
import unnamed.Disposable

class OngoingVerificationConsumer2<T> (
        val presenter: OngoingVerificationPresenter
) : Consumer<Disposable> {
    /**
     * The Disposable is ignored; receiving it only shows loading.
     */
    override fun accept(t: Disposable) {
        presenter.view.showProgress()
    }
}
