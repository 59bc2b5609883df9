/*
 * Rx Action that, when run, tells the edit favourite biller presenter's view that the edit has
 * completed.
 */
package unnamed

import com.jalmevex.mobile.ui.bills.favourites.edit.EditFavouriteBillerPresenter
import io.reactivex.functions.Action

class EditFavouriteBillerAction2(private val presenter: EditFavouriteBillerPresenter) : Action {

    override fun run() = with(presenter) {
        view.onEditCompleted()
    }
}
