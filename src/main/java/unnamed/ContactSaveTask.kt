package unnamed

import com.jalmevex.mobile.ui.transfer.favourites.edit.EditTransferContactPresenter

internal class ContactSaveTask constructor(private val presenter: EditTransferContactPresenter) :
    ta8 {
    /**
     * Only shows loading on the presenter's view; nothing is saved here.
     */
    override fun run() {
        presenter.view.showLoading()
    }
}
