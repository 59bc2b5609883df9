/*
 * On subscription, casts the value to Disposable, throwing otherwise, and shows the presenter
 * view's progress.
 */
package unnamed

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class SubscriptionConsumer<T>(private val subscriber: AccountInfoReviewPresenter) : Consumer<Any?> {
    override fun accept(disposable: Any?) {
        (disposable as Disposable)
        subscriber.view.showProgress()
    }
}
