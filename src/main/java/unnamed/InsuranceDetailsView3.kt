/*
 * Form view for additional details: the presenter fills each field through a setter, toggles input
 * with setEnabled, and asks for the date picker, keyboard hiding or an error.
 */
package unnamed

import org.joda.time.LocalDate

interface AdditionalDetailsView3 {
    fun setName(name: String)
    fun setFirstName(firstName: String)
    fun setRegion(region: String)
    fun setItems(vehicles: CriteriaFilter<DictionaryModel>)
    fun setDate(date: LocalDate)
    fun setOptions(options: CriteriaFilter<DictionaryModel>)
    fun setPhone(phone: String)
    fun setEmail(email: String)
    fun setEnabled(enabled: Boolean)

    fun showDatePicker()
    fun hideKeyboard()

    fun showError()
}
