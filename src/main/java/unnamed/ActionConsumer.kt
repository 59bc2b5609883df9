/*
 * Casts each accepted value to an RxJava Disposable, throwing if it isn't one, then has the
 * presenter's view show success.
 */
package unnamed

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class ActionConsumer<P>(val presenter : UpgradeVerificationPresenter) : Consumer<P> {
    override fun accept(subscription: P) {
        (subscription as Disposable).run {
            presenter.view.showSuccess()
        }

    }
}
