package unnamed

import com.jalmevex.mobile.ui.loans.dtloan.psychometrictest.DtLoanPsychometricTestPresenter

import unnamed.Disposable
import unnamed.Consumer

class PsychometricTestConsumer<T>(private val presenter: DtLoanPsychometricTestPresenter) : Consumer<T> {
    override fun accept(it: T) {
        (it as Disposable)
        presenter.view.hideKeyboard()
    }


}
