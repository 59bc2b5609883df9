/*
 * A Consumer of the Disposable handed over at subscription. It tells the credit-score presenter's
 * view to hide its progress and ignores the Disposable.
 */
package unnamed

import com.jalmevex.mobile.ui.creditscore.score.CreditScorePresenter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class CreditScoreRefreshConsumer<T> (val presenter: CreditScorePresenter) : Consumer<Disposable> {

    override fun accept(d: Disposable?) {
        presenter.view.hideProgress()
    }
}
