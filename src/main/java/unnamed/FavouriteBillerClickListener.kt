/*
 * Click handler that passes the bound biller's model to the enclosing favourite-billers adapter's
 * callback.
 */
package unnamed

import android.view.View
import com.jalmevex.mobile.ui.bills.favourites.FavouriteBillersAdapter

class FavouriteBillerClickListener(
    private val viewHolder: FavouriteBillersAdapter.ViewHolder,
    private val billerItem: FavouriteBillerItem
) : View.OnClickListener {

    /**
     * The holder must be bound to a FavouriteBillersAdapter when clicked; otherwise the cast
     * throws.
     */
    override fun onClick(v: View) {
        // The listener lives on the holder's enclosing adapter
        (viewHolder.bindingAdapter as FavouriteBillersAdapter).billerClickedListener(billerItem.model)
    }
}
