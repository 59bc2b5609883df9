/*
 * Casts each accepted value to an RxJava Disposable, throwing a ClassCastException if it isn't
 * one, then tells the enter-data presenter's view to show success.
 */
package unnamed

import com.jalmevex.mobile.ui.accountrecovery.enterdata.EnterDataPresenter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class EnterDataConsumer<P>(val presenter : EnterDataPresenter) : Consumer<P> {
    override fun accept(subscription: P) {
        (subscription as Disposable).run {
            presenter.view.showSuccess()
        }

    }
}
