package unnamed

import com.jalmevex.mobile.ui.ongoingverification.OngoingVerificationPresenter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class OngoingVerificationRefreshConsumer<T>(val presenter: OngoingVerificationPresenter) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        // The subscription handle is ignored. Subscribing only shows loading.
        presenter.view23.showLoading()
    }
}

/** The owner's view under the accessor name this callback reads. */
val OngoingVerificationPresenter.view23 get() = view
