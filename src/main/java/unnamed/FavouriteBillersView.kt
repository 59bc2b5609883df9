package unnamed

import com.jalmevex.mobile.domain.bills.FavouriteBillerModel
import com.jalmevex.mobile.ui.bills.favourites.FavouriteBillerSnackbar

/**
 * View contract for favourite billers, covering the empty state, the list and adding or removing
 * entries.
 */
interface FavouriteBillersView : BaseView {
  fun showChangeHint()
  fun showLoading()
  fun showOverview()
  fun selectBiller(billerModel: FavouriteBillerModel)
  fun showEmptyState()
  fun hideEmptyState()
  fun showList()
  fun hideList()
  fun showContent()
  fun removeBiller(fav: FavouriteBillerModel)
  fun addBiller(fav: FavouriteBillerModel)
  fun showConfirm()
  fun showCancel()
  fun filterBillers(term: String)
  fun showBillers(billerItems: List<FavouriteBillerItem>)
}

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
