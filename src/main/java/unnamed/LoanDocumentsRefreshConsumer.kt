package unnamed

import com.jalmevex.mobile.ui.loans.documents.LoanDocumentsPresenter

class LoanDocumentsRefreshConsumer<T>(val presenter: LoanDocumentsPresenter) : xa8<sa8> {
    override fun accept(disposable: sa8) {
        // The subscription handle is ignored. Subscribing only shows loading.
        presenter.documentsView.showProgress()
    }
}
