/*
 * Consumer of a subscription's Disposable, the shape RxJava's doOnSubscribe takes; each call shows
 * progress on DtLoanPersonalDetailsPresenter's view.
 */
package unnamed

import com.jalmevex.mobile.ui.loans.dtloan.personaldetails.DtLoanPersonalDetailsPresenter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class DtLoanPresenterAcceptor<T>(private val presenter: DtLoanPersonalDetailsPresenter) : Consumer<Disposable> {

    override fun accept(t: Disposable) {
        presenter.view.showProgress()
    }

}
