package unnamed

import com.jalmevex.mobile.ui.transfer.favourites.edit.EditTransferContactPresenter

/**
 * Its only effect is showing progress on the presenter's view.
 */
class EditTransferContactRunnable(val presenter: EditTransferContactPresenter) :
    Action2 {
    override fun run() {
        presenter.view.showLoading()
    }
}
