/*
 * Acts as an Rx subscribe hook that shows the presenter view's loading state at subscription. It
 * ignores the Disposable it receives and never disposes it.
 */
package unnamed

import com.jalmevex.mobile.ui.loans.dtloan.availedloan.DtLoanAvailedDetailsPresenter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

public class DtLoanAvailedDetailsConsumer(private val presenter: DtLoanAvailedDetailsPresenter) :
  Consumer<Disposable> {
  override fun accept(it: Disposable?) {
    presenter.view.showLoading()
  }
}
