package unnamed

import unnamed.Disposable
import unnamed.Consumer

internal class ActionConsumer<P>(val presenter : UpgradeVerificationPresenter) : Consumer<P> {
    /**
     * Each accepted value must be a Disposable or the cast throws.
     */
    override fun accept(subscription: P) {
        (subscription as Disposable).run {
            presenter.view.showSuccess()
        }

    }
}
