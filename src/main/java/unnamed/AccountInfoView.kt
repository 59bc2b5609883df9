/*
 * Defines the screen contract for the account-info form. A presenter reads state through
 * getCurrentState, isLoading, isFormValid and isEditable, then pushes field values, errors,
 * dialogs and progress through the show and hide calls. Many members have default bodies that only
 * forward to another member, so overriding a target method also changes every name that forwards
 * to it. The last group lets a caller use other names for the same actions.
 */
package unnamed

import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.personal.Fields

import org.joda.time.LocalDate

interface AccountInfoView : BaseView {
    fun getCurrentState(): ApplicationStore
    fun isLoading() : Boolean
    fun showField(field: Fields)
    fun showAccountId(accountId: Long)
    fun showLastName(name: String, isEditable: Boolean)
    fun showMobileNumber(number: String, isEditable: Boolean)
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
    /**
     * Each default body in this block runs only the named target method, and the state name has no
     * behavior of its own unless an implementer overrides it.
     */
    fun showLoadingState() = showSaveButton()
    fun hideLoadingState()
    fun showEmptyState() = clearFields()
    fun showNotFound()
    fun showRetry() = showEmailError()
    fun hideRetry() = showMiddleNameError()
    fun showNetworkError() = goBack()
    fun hideNetworkError()
    fun showErrorMessage(error: String) = showEmailField(error)
    fun showNextStep()
    fun showContact(contact: GeoLocation) = showBirthPlace(contact)
    fun clearFields()
    fun showKeyboard() = showDuplicateEmail()
    fun hideKeyboard() = hideLoadingState()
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

    // What PersonalDetailsFragment shows, under its own names.
    fun showEmailField(email: String)
    fun hideGenderError()
    fun showBirthPlaceError()
    fun showEmailError()
    fun showMiddleNameError()
    fun goBack()
    fun showFirstNameError()
    fun showBirthPlace(birthPlace: GeoLocation)
    fun showLastNameError()
    fun showBirthDateError()
    fun showDuplicateEmail()

    // The names that PersonalDetailsPresenter calls the same actions by.
    fun showFields(fields: Fields) = showField(fields)
    fun showNameField(name: String, isEditable: Boolean) = showLastName(name, isEditable)
    fun showEmailField(email: String, isEditable: Boolean) = showMobileNumber(email, isEditable)
    fun showMiddleName(name: String, isEditable: Boolean) = showFieldError(name, isEditable)
    /**
     * This no-argument overload is told apart from the two-argument showFieldError by its arity,
     * and it goes to hideNetworkError.
     */
    fun showFieldError() = hideNetworkError()
    fun hidePhoneError() = hideProgress()
    /**
     * Builds one CriteriaFilter per item from its id, its display text (value for genders, name
     * for cities) and the item itself. Favourites are sent before contacts, and an empty list
     * still produces a call with an empty list.
     */
    fun setDropdownItems(genders: List<DictionaryModel>, cities: List<GeoLocation>) {
        showFavourites(genders.map { CriteriaFilter(it.id, it.value, it) })
        showContacts(cities.map { CriteriaFilter(it.id, it.name, it) })
    }
}
