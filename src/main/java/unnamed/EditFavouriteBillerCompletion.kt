package unnamed

import com.jalmevex.mobile.ui.bills.favourites.edit.EditFavouriteBillerPresenter

class EditFavouriteBillerCompletion(val presenter: EditFavouriteBillerPresenter) : Action2 {
    /**
     * Only hides the loading indicator; no other view state changes here.
     */
    override fun run() {
        presenter.view.hideProgress()
    }
}
