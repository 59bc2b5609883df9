/*
 * RxJava Action that hides the progress indicator on the edit favourite biller presenter's view.
 */
package unnamed

import com.jalmevex.mobile.ui.bills.favourites.edit.EditFavouriteBillerPresenter
import io.reactivex.functions.Action

class EditFavouriteBillerCompletion(val presenter: EditFavouriteBillerPresenter) : Action {
    override fun run() {
        presenter.view.hideProgress()
    }
}
