package unnamed

import org.joda.time.LocalDate

/** One dependent's details in a life-insurance purchase, as its screen drives them. */
interface DependentDetailContract {
    fun initialize(relationships: List<String>, minAge: Int, maxAge: Int)
    fun onFirstNameChanged(firstName: String)
    fun onMiddleNameChanged(middleName: String)
    fun onLastNameChanged(lastName: String)
    fun onMiddleNameToggled(enabled: Boolean)
    fun onBirthDateSelected(birthDate: LocalDate)
    fun onRelationSelected(relation: String)
    fun onGenderSelected(gender: CriteriaFilter<DictionaryModel>?)
    fun onTermsClicked()
    fun onNextClicked()
    fun dispose()
}
