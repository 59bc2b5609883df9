/*
 * RxJava Consumer that ignores the Disposable it receives and tells the MTCN input presenter's
 * view to show progress.
 */
package unnamed

import com.jalmevex.mobile.ui.remittance.mtcn.MtcnInputPresenter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class MtcnInputConsumer(
    private val presenter: MtcnInputPresenter
) : Consumer<Disposable?> {
    override fun accept(disposable: Disposable?) {
        presenter.view.showProgress()
    }
}
