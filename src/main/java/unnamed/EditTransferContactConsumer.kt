package unnamed

import com.jalmevex.mobile.ui.transfer.favourites.edit.EditTransferContactPresenter

class EditTransferContactConsumer<T>(val presenter: EditTransferContactPresenter) :
   xa8<sa8> {
   override fun accept(t: sa8) {
      presenter.view.showLoading()
   }
}
