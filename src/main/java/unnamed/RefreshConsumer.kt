/*
 * Consumer of a Disposable that ignores the disposable and calls the owner's view.showLoading().
 */
package unnamed

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class RefreshConsumer(private val owner: PasswordChangePresenter) : Consumer<Disposable> {
    override fun accept(disposable: Disposable?) {
        owner.view.showLoading()
    }
}
