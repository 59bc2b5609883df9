/*
 * Ignores each emitted value and only shows the progress indicator on the presenter's view.
 */
package unnamed

import com.jalmevex.mobile.ui.loans.dtloan.personaldetails.DtLoanPersonalDetailsPresenter
import io.reactivex.functions.Consumer

internal class DtLoanPersonalDetailsConsumer<T>(private val presenter: DtLoanPersonalDetailsPresenter) : Consumer<T> {
  override fun accept(o: T) {
    presenter.view.showProgress()
  }
}
