/*
 * An RxJava Action that, when run, tells the presenter's view to show loading.
 */
package unnamed

import com.jalmevex.mobile.ui.transfer.favourites.edit.EditTransferContactPresenter
import io.reactivex.functions.Action

internal class ContactSaveTask constructor(private val presenter: EditTransferContactPresenter) :
    Action {
    override fun run() {
        presenter.view.showLoading()
    }
}
