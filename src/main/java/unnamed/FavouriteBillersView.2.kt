package unnamed

import com.jalmevex.mobile.domain.bills.FavouriteBillerModel
import com.jalmevex.mobile.ui.bills.favourites.FavouriteBillerSnackbar

/**
 * Callbacks for the favourite billers screen. Every action after loading takes the biller it
 * applies to. It shares its first name with FavouriteBillersView, the favourites screen's
 * contract, so it stands under this one.
 */
interface FavouriteBillersView3 {
    fun showLoading()
    fun showMessage(message: String)
    fun hideLoading()
    fun showBillerDetails(biller: FavouriteBillerModel)
    fun showPayBiller(biller:FavouriteBillerModel)
    fun showDeleteConfirmation(biller: FavouriteBillerModel)
    fun showEditBiller(biller: FavouriteBillerModel)
    fun showSnackbar(snackbar: FavouriteBillerSnackbar)
}
