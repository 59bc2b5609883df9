/*
 * What a favourite-contacts screen can do: show loading, empty, retry and list states, dialogs,
 * messages and a snackbar, and navigate back or to adding a contact.
 */
package unnamed

import com.jalmevex.mobile.domain.transfer.TransferContactModel
import com.jalmevex.mobile.ui.transfer.favourites.FavouriteContactsSnackbar

interface FavouriteContactsView : BaseView {

    fun dismissDialog()

    val selectedContact: TransferContactModel?

    fun hideLoading()

    fun hideNoContacts()

    fun navigateBack()

    fun onContactToggled()

    fun refreshContacts()

    fun showAddContactScreen()

    /**
     * The contacts arrive as CriteriaFilter of DictionaryModel rather than as transfer contact
     * models.
     */
    fun showContacts(contacts: List<CriteriaFilter<DictionaryModel>>)

    fun showDialogMessage(message: String?)

    fun showErrorMessage(message: String?)

    fun showLoading()

    fun showNoContacts()

    fun showRetry()

    fun showSearch()

    fun showSnackbar(snackbar: FavouriteContactsSnackbar)

    fun showSuccessMessage(message: String?)
}
