package unnamed

import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.personal.Fields

import org.joda.time.LocalDate

/**
 * View contract for the account info screen. Most show calls have a matching hide call, and field
 * methods take a per-field isEditable flag.
 */
interface AccountInfoView : BaseView {
    fun getCurrentState(): ApplicationStore
    /**
     * isLoading, isFormValid and isEditable are the only calls that return a value; callers read
     * state back through them.
     */
    fun isLoading() : Boolean
    fun showFields(fields: Fields)
    fun showAccountId(accountId: Long)
    fun showNameField(name: String, isEditable: Boolean)
    fun showEmailField(email: String, isEditable: Boolean)
    fun showMobileField(number: String, isEditable: Boolean)
    fun showBirthDate(date: LocalDate, isEditable: Boolean)
    fun hideBirthDate()
    fun showContacts(contacts: List<CriteriaFilter<GeoLocation>>)
    fun showFavourites(criteriaFilters: List<CriteriaFilter<DictionaryModel>>)
    fun showSaveButton()
    fun hideSaveButton()
    fun showDatePicker()
    fun hideDatePicker()
    fun showFieldError(error: String, isMobileField: Boolean)
    fun isFormValid(): Boolean
    fun showSuccess()
    fun showLoadingState()
    fun hideLoadingState()
    fun showEmptyState()
    fun showNotFound()
    fun showRetry()
    fun hideRetry()
    fun showNetworkError()
    fun hideNetworkError()
    fun showErrorMessage(error: String)
    fun showNextStep()
    fun showContact(contact: GeoLocation)
    fun clearFields()
    fun showKeyboard()
    fun hideKeyboard()
    fun isEditable(): Boolean
    fun showProgress()
    fun hideProgress()
    fun showTermsDialog()
    fun hideTermsDialog()
    fun showCancelDialog()
    fun hideCancelDialog()
    fun showConfirmDialog()
    fun hideConfirmDialog()
    fun resetForm()
}
