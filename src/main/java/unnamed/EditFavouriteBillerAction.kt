/*
 * RxJava Consumer that shows the presenter view's progress indicator whenever it is handed a
 * Disposable, such as on subscription.
 */
package unnamed

import com.jalmevex.mobile.ui.bills.favourites.edit.EditFavouriteBillerPresenter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class EditFavouriteBillerAction<T>(val presenter: EditFavouriteBillerPresenter) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        presenter.view.showProgress()
    }
}
