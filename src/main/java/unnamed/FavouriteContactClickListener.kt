/*
 * Forwards a click on a favourite-contact row to the adapter's contactClickedListener with that
 * contact's model. The cast throws ClassCastException if the holder is bound to any other adapter
 * type.
 */
package unnamed

import android.view.View
import com.jalmevex.mobile.ui.transfer.favourites.FavouriteContactsAdapter

internal class FavouriteContactClickListener(private val holder: FavouriteContactsAdapter.ViewHolder,
                                    private val contact: SearchItem.TransferContactItem): View.OnClickListener {
    override fun onClick(view: View) {
        (holder.bindingAdapter as FavouriteContactsAdapter).contactClickedListener(contact.model)
    }
}
