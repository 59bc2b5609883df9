package unnamed

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ServicesRefreshConsumer<T>(private val owner: LoanApplicationsPresenterImpl) : Consumer<T> {
    /**
     * A non-Disposable argument throws ClassCastException, and the loading view is not shown.
     */
    override fun accept(t: T) {
        (t as Disposable)
        owner.view.showLoading()
    }
}
