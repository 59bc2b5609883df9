/*
 * RxJava Action that dismisses the edit-favourite-biller presenter's view whenever it is run.
 */
package unnamed

import com.jalmevex.mobile.ui.bills.favourites.edit.EditFavouriteBillerPresenter
import io.reactivex.functions.Action

class EditFavouriteBillerAction3(private val presenter: EditFavouriteBillerPresenter) : Action {
    override fun run() = presenter.view.dismiss()
}
