/*
 * Callbacks from a favourite biller list: two of them carry the tapped tile or biller, and the
 * other four are plain actions.
 */
package unnamed

import com.jalmevex.mobile.domain.bills.FavouriteBillerModel
import com.jalmevex.mobile.domain.tiles.TileModel

interface FavouriteBillerListener {
    fun onTileClick(tileModel: TileModel)
    fun onBillerClick(biller: FavouriteBillerModel)
    fun onDeleteClick()
    fun onEditClick()
    fun onAddClick()
    fun onRefresh()
}
