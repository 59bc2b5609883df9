/*
 * View contract for the favourite-contacts screen, covering favourites, contact search results,
 * empty states, progress, a snackbar and the opening of a transfer screen prefilled with a
 * contact.
 */
package unnamed

import com.jalmevex.mobile.domain.transfer.TransferContactModel
import com.jalmevex.mobile.ui.transfer.TransferPreFillModel
import com.jalmevex.mobile.ui.transfer.TransferType
import com.jalmevex.mobile.ui.transfer.favourites.FavouriteContactsSnackbar

interface FavouriteContactsView2 : BaseView {

    fun showFavourites()

    fun hideSnackbar()

    fun showProgress()

    fun hideProgress()

    fun showEmptyState()

    fun showNoContacts()

    fun showRecentTransfers()

    fun showContacts(contacts: List<SearchItem>)

    fun showContactDetails(contact: TransferContactModel)

    /**
     * The contact is nullable, so the implementation must handle an unknown removed contact.
     */
    fun showContactRemoved(contact: TransferContactModel?)

    fun clearSearch()
    fun filterContacts(query: String)

    fun getFavouriteContactsSnackbar(): FavouriteContactsSnackbar

    fun openTransferScreen(transferType: TransferType, parameters: TransferPreFillModel)

    fun notifyContactsChanged()
}
