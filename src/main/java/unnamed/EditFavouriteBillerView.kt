/*
 * Screen contract for editing a favourite biller: the presenter pushes the title, the dynamic
 * fields, per-field errors, and the loading, saving, saved, error and warning states.
 */
package unnamed

import com.jalmevex.mobile.ui.bills.favourites.FavouriteBillerSnackbar

interface EditFavouriteBillerView : BaseView {

    fun showTitle(title: String)

    fun showFields(items: List<DynamicFieldModel>)

    fun updateField(field: DynamicFieldModel, error: String?)

    fun showSaving()

    fun hideKeyboard()

    fun showLoader()

    fun hideLoader()

    fun showSnackbar(snackbar: FavouriteBillerSnackbar)

    fun showSaved()

    fun showError()

    fun showErrorMessage(message: String)

    fun showWarning(message: String)
}
