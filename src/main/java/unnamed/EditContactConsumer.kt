/*
 * Shows the presenter's loading view whenever it receives any value, ignoring the value itself.
 */
package unnamed

import com.jalmevex.mobile.ui.transfer.favourites.edit.EditTransferContactPresenter
import io.reactivex.functions.Consumer

class EditContactConsumer<T>(private val presenter: EditTransferContactPresenter): Consumer<T> {
  override fun accept(disposable: T) {
    presenter.view.showLoading()
  }

}
