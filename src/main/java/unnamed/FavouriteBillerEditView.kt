/*
 * Callbacks a favourite biller edit screen implements, so a presenter can show the biller, switch
 * edit mode and report loading, success or errors.
 */
package unnamed

import com.jalmevex.mobile.ui.bills.favourites.edit.EditFavouriteBillerMode

interface FavouriteBillerEditView {

    fun showBiller(biller: DynamicFieldModel, billerCode: String)

    fun showLoading()

    fun hideLoading()

    fun showEditMode(mode: EditFavouriteBillerMode)

    fun showMessage(message: String)

    fun showSuccess()

    fun showError(errorMessage: String)
}
