package unnamed

import com.jalmevex.mobile.domain.bills.FavouriteBillerModel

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
