/*
 * View contract for an address form. The abstract members show field values and pickers, show
 * progress and loading, and report a save or a step back. Each default member below forwards one
 * to one to an abstract member, so a caller that uses those names fills the same fields; for
 * example, onFirstNameChanged fills the street.
 */
package unnamed

import org.joda.time.LocalDate

interface TelemedicineAddressView {
    fun showProgress()
    fun onSaved()
    fun showTypes(types: CriteriaFilter<GeoLocation>?)
    fun showProvince(dictionaryItem: String)
    fun showRegions(regions: CriteriaFilter<DictionaryModel>)
    fun goBack()
    fun showCity(text: String)
    fun showBarangay(text: String)
    fun showPostalCode(text: String)
    fun showStreet(text: String)
    fun showDate(localDate: LocalDate?)
    fun setPrimary(primaryAddress: Boolean)
    fun setLoading(enabled: Boolean)

    // The names that PersonalDetailsFragment calls the same actions by.
    fun onFirstNameChanged(text: String) = showStreet(text)
    fun onMiddleNameChanged(text: String) = showCity(text)
    fun onLastNameChanged(text: String) = showProvince(text)
    fun onBirthDatePicked(date: LocalDate?) = showDate(date)
    @Suppress("UNCHECKED_CAST")
    fun onBirthPlaceSelected(item: Any?) = showTypes(item as CriteriaFilter<GeoLocation>?)
    fun onMobileNumberChanged(text: String) = showPostalCode(text)
    fun onEmailChanged(text: String) = showBarangay(text)
    fun onGenderSelected(item: CriteriaFilter<DictionaryModel>) = showRegions(item)
    fun onCheckedChanged(checked: Boolean) = setLoading(checked)
    fun start() = goBack()
    fun onNext() = onSaved()
    fun onPrevious(isFromEdit: Boolean) = setPrimary(isFromEdit)
    fun onDestroy() = showProgress()
}
