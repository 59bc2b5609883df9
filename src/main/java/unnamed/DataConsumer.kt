/*
 * Consumer of a Disposable whose accept shows the refresh presenter's progress view and ignores
 * the Disposable.
 */
package unnamed

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class DataConsumer<T>(val presenter: LoanDetailsRefreshPresenter) :
   Consumer<Disposable> {
   override fun accept(t: Disposable) {
      presenter.view.showProgress()
   }
}
