/*
 * An RxJava Consumer that takes the subscription's Disposable and shows the loan documents view's
 * progress indicator without touching the Disposable.
 */
package unnamed

import com.jalmevex.mobile.ui.loans.documents.LoanDocumentsPresenter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class LoanDocumentsRefreshConsumer<T>(val presenter: LoanDocumentsPresenter) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        presenter.documentsView.showProgress()
    }
}
