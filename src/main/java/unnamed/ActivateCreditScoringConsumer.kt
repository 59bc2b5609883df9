/*
 * Consumer of the Disposable handed over when a subscription starts: it tells the credit-scoring
 * activation presenter's view to show loading.
 */
package unnamed

import com.jalmevex.mobile.ui.creditscore.activate.ActivateCreditScoringPresenter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ActivateCreditScoringConsumer<T>(private val presenter: ActivateCreditScoringPresenter) :
    Consumer<Disposable> {
    override fun accept(it: Disposable) {
        presenter.view.showLoading()
    }
}
