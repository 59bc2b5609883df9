package unnamed

import unnamed.Disposable
import unnamed.Consumer

class ResultConsumer2<T>(private val owner: LoanApplicationDetailsPresenter) : Consumer<Disposable> {

    override fun accept(disposable: Disposable) {
        // The Disposable it receives is ignored; accepting only hides the applications.
        owner.view.hideApplications()
    }
}
