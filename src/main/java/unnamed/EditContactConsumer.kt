package unnamed

import com.jalmevex.mobile.ui.transfer.favourites.edit.EditTransferContactPresenter

class EditContactConsumer<T>(private val presenter: EditTransferContactPresenter): xa8<T> {
  /**
   * The received value is ignored. Receiving any value only shows the loading view.
   */
  override fun accept(disposable: T) {
    presenter.view.showLoading()
  }

}
