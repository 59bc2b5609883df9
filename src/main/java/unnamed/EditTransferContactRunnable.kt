/*
 * An RxJava Action whose run asks the presenter's view to show its loading indicator.
 */
package unnamed

import com.jalmevex.mobile.ui.transfer.favourites.edit.EditTransferContactPresenter
import io.reactivex.functions.Action

class EditTransferContactRunnable(val presenter: EditTransferContactPresenter) :
    Action {
    override fun run() {
        presenter.view.showLoading()
    }
}
