/*
 * Consumer that casts each value it receives to Disposable, failing with ClassCastException on any
 * other type, then hides the keyboard.
 */
package unnamed

import com.jalmevex.mobile.ui.loans.dtloan.psychometrictest.DtLoanPsychometricTestPresenter

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class PsychometricTestConsumer<T>(private val presenter: DtLoanPsychometricTestPresenter) : Consumer<T> {
    override fun accept(it: T) {
        (it as Disposable)
        presenter.view.hideKeyboard()
    }


}
