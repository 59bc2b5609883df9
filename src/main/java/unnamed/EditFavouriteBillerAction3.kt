package unnamed

import com.jalmevex.mobile.ui.bills.favourites.edit.EditFavouriteBillerPresenter

class EditFavouriteBillerAction3(private val presenter: EditFavouriteBillerPresenter) : ta8 {
    /**
     * When run, dismisses the edit favourite biller presenter's view.
     */
    override fun run() = presenter.view.dismiss()
}
