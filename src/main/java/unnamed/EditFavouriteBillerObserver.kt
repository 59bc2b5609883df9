/*
 * Shows the edit favourite biller view's progress indicator whenever it receives a Disposable,
 * which it otherwise ignores.
 */
package unnamed

import com.jalmevex.mobile.ui.bills.favourites.edit.EditFavouriteBillerPresenter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class EditFavouriteBillerObserver<T>(val presenter: EditFavouriteBillerPresenter) : Consumer<Disposable> {
    override fun accept(result: Disposable?) {
        presenter.view.showProgress()
    }
}
