package unnamed

import com.jalmevex.mobile.domain.bills.FavouriteBillerModel
import com.jalmevex.mobile.ui.bills.favourites.FavouriteBillerSnackbar

/**
 * What the favourite billers screen asks of its presenter: load the list (with the message of the
 * change that led here), the row taps, edit and remove, search, leaving and letting go.
 */
interface FavouriteBillersPresenterContract {
    fun showSnackbar(snackbarModel: FavouriteBillerSnackbar)
    fun onBillerClicked(model: FavouriteBillerModel)
    fun onBillerPayClicked(model: FavouriteBillerModel)
    fun onBillerOptionsRequested(model: FavouriteBillerModel)
    fun dispose()
    fun onEmptyFavourites()
    fun onSearchQueryChanged(query: String)
    fun removeBiller(model: FavouriteBillerModel)
}
