/*
 * Consumer that hides the edit-contact loading view when handed a Disposable.
 */
package unnamed

import com.jalmevex.mobile.ui.transfer.favourites.edit.EditTransferContactPresenter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class EditTransferContactConsumer2<T>(private val presenter: EditTransferContactPresenter) : Consumer<T> {
    override fun accept(t: T) {
        (t as Disposable)
        presenter.view.hideLoading()
    }
}
