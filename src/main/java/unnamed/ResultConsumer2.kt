package unnamed

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ResultConsumer2(private val owner: LoanLoanApplicationDetailsPresenter) : Consumer<Disposable> {

    override fun accept(disposable: Disposable) {
        // The Disposable it receives is ignored; accepting only shows the loading state.
        owner.view.showLoading()
    }
}
