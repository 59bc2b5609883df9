package unnamed

import org.joda.time.LocalDate

/** The insured person's details in a non-life purchase for someone else, as its screen drives it. */
interface PersonalInfoPresenterContract {
    fun updateProgress()
    fun setFirstName(firstName: String)
    fun setMiddleName(middleName: String)
    fun setLastName(lastName: String)
    fun setBirthDate(birthDate: LocalDate)
    fun setEmail(email: String)
    fun setMobile(mobile: String)
    fun onNextClicked()
    fun onBackClicked()
}
