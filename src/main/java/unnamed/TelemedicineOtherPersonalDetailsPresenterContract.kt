/*
 * Callbacks for a personal-details form: errors and messages, loading toggles, clearing, filling
 * name, address and birth date, and date or time pickers given optional dictionary filters.
 */
package unnamed

import org.joda.time.LocalDate

interface TelemedicineOtherPersonalDetailsPresenterContract {
    fun showError(msg: String)
    fun showDatePicker(filter: CriteriaFilter<DictionaryModel>?)
    fun showMessage(msg: String)
    fun showLoading()
    fun hideLoading()
    fun clearForm()
    fun setBirthDate(birthDate: LocalDate?)
    fun setName(name: String)
    fun setAddress(address: String)
    fun showTimePicker(dictionaryModels: CriteriaFilter<DictionaryModel>?)
}
