/*
 * Consumer of a Disposable whose accept shows the edit-contact presenter's loading view and
 * ignores the Disposable itself.
 */
package unnamed

import com.jalmevex.mobile.ui.transfer.favourites.edit.EditTransferContactPresenter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class EditTransferContactConsumer<T>(val presenter: EditTransferContactPresenter) :
   Consumer<Disposable> {
   override fun accept(t: Disposable) {
      presenter.view.showLoading()
   }
}
