/*
 * Writes a checkbox's checked state straight into the selected flag of the transfer contact item
 * it was built for.
 */
package unnamed

import com.jalmevex.mobile.ui.transfer.favourites.FavouriteContactsAdapter

internal class ContactToggleListener(
    viewHolder: FavouriteContactsAdapter.ViewHolder,
    private val target: SearchItem.TransferContactItem
) : CheckedListener {

    override fun onChecked(isChecked: Boolean) {
        target.selected = isChecked
    }
}
