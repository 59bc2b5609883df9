/*
 * RxJava Consumer that ignores the received Disposable and asks the ongoing verification
 * presenter's view to show progress.
 */
package unnamed

import com.jalmevex.mobile.ui.ongoingverification.OngoingVerificationPresenter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class OngoingVerificationConsumer(private val presenter: OngoingVerificationPresenter) :
    Consumer<Disposable?> {
    override fun accept(disposable: Disposable?) {
        presenter.view.showProgress()
    }
}
