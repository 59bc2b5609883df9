/*
 * Declares the callbacks of a personal details form: field edits, birth date picking, saving and
 * cancelling.
 */
package unnamed

import org.joda.time.LocalDate

interface PersonalDetailsListener : BaseListener {

    fun onValueChanged(key: String)

    fun onBirthDateChanged(birthDate: LocalDate)

    fun onDatePickerOpened()

    fun onDatePickerDismissed()

    fun onSaveClicked()

    fun onEditCancelled()
}
