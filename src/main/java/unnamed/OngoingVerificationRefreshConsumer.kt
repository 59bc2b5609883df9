package unnamed

import com.jalmevex.mobile.ui.ongoingverification.OngoingVerificationPresenter

class OngoingVerificationRefreshConsumer<T>(val presenter: OngoingVerificationPresenter) : xa8<sa8> {
    override fun accept(disposable: sa8) {
        // The subscription handle is ignored. Subscribing only shows loading.
        presenter.view23.showLoading()
    }
}

/** The owner's view under the accessor name this callback reads. */
val OngoingVerificationPresenter.view23 get() = view
