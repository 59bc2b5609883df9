/*
 * Copies each checked-state change into the given favourite biller item's enabled flag, so the
 * change lands on that shared item.
 */
package unnamed

import com.jalmevex.mobile.ui.bills.favourites.FavouriteBillersAdapter

class BillerSelectionHandler(holder: FavouriteBillersAdapter.ViewHolder, private val item: FavouriteBillerItem) : CheckedListener{

    override fun onChecked(enabled: Boolean) {
        item.enabled = enabled
    }
}
