/*
 * RxJava action that shows the edit transfer contact presenter view's loading indicator each time
 * it runs.
 */
package unnamed

import com.jalmevex.mobile.ui.transfer.favourites.edit.EditTransferContactPresenter
import io.reactivex.functions.Action

class EditContactRunnable constructor(private val presenter: EditTransferContactPresenter): Action {

    public override fun run() {
       presenter.view.showLoading()
    }

}
