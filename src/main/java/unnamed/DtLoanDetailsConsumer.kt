/*
 * Adapts a DtLoanDetailsPresenter into an RxJava Consumer that shows the view's progress for every
 * value it accepts and ignores the value itself.
 */
package unnamed

import com.jalmevex.mobile.ui.loans.dtloan.dtloandetails.DtLoanDetailsPresenter
import io.reactivex.functions.Consumer

class DtLoanDetailsConsumer<T>(
    private val presenter: DtLoanDetailsPresenter
) : Consumer<T> {

    override fun accept(disposable: T) {
        presenter.view.showProgress()
    }
}
