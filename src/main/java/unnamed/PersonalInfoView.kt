package unnamed

import org.joda.time.LocalDate

interface PersonalInfoView {
    fun hideProgress()

    fun showTypes(types: CriteriaFilter<DocumentModelLocal>)

    fun onSaved()

    fun showProgress()

    fun showStreet(street: String)

    /**
     * A LocalDate carries only the date, with no time or zone.
     */
    fun showBirthDate(date: LocalDate)

    fun goBack()
}
