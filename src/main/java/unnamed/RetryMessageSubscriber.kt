/*
 * Consumer that ignores the Disposable it receives and asks the password change view to show
 * progress.
 */
package unnamed

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class RetryMessageSubscriber(private val presenter: PasswordChangePresenter)
    : Consumer<Disposable> {

    override fun accept(disposable: Disposable) {
        presenter.view.showProgress()
    }
}
