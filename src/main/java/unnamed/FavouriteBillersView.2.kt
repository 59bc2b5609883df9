package unnamed

import com.jalmevex.mobile.domain.bills.FavouriteBillerModel
import com.jalmevex.mobile.ui.bills.favourites.FavouriteBillerSnackbar

/**
 * Callbacks for the favourite billers screen. Every action after loading takes the biller it
 * applies to.
 */
interface FavouriteBillersView {
    fun showLoading()
    fun showMessage(message: String)
    fun hideLoading()
    fun showBillerDetails(biller: FavouriteBillerModel)
    fun showPayBiller(biller:FavouriteBillerModel)
    fun showDeleteConfirmation(biller: FavouriteBillerModel)
    fun showEditBiller(biller: FavouriteBillerModel)
    fun showSnackbar(snackbar: FavouriteBillerSnackbar)
}
