/*
 * Contract for a bill category screen, extending SecretEntryView, that toggles loading, error,
 * offline and empty states and renders favourite billers and tiles, singly or in lists.
 */
package unnamed

import com.jalmevex.mobile.domain.bills.FavouriteBillerModel
import com.jalmevex.mobile.domain.tiles.TileModel

interface BillCategoryView : SecretEntryView {
    fun showLoading()
    fun hideLoading()
    fun showError()
    fun showContent()
    fun showFavouriteBillers(billers: List<FavouriteBillerModel>)
    fun showFavouriteBiller(biller: FavouriteBillerModel)
    fun showEmptyState()
    fun hideEmptyState()
    fun showTiles(tiles: List<TileModel>)
    fun showTilesEmpty()
    fun showOffline()
    fun showTile(tile: TileModel)
}
