/*
 * Declares both sides of the insured person's details step: the screen implements the view, and
 * the presenter implements InsuranceLifePersonalDetailsMvpPresenter. Each of the eight fields has
 * one setter on the presenter and a showXError/setXCorrect pair on the view, so a field can be
 * marked either way as its value changes.
 */
package unnamed

/** The insured person's details in a life-insurance purchase for someone else. */
interface InsuranceLifePersonalDetailsView : BaseView {
    /**
     * This is the same type as InsuranceSuccessView.viewModel, from which the receipt presenter
     * reads the purchase.
     */
    fun getViewModel(): InsuranceDetailsViewModel
    fun showItems(items: List<CriteriaFilter<DictionaryModel>>)
    fun showCivilStatusItems(items: List<CriteriaFilter<DictionaryModel>>)
    fun showProgress()
    fun hideProgress()
    fun setupProgressIndicator(index: Int)
    fun showFirstNameError()
    fun showMiddleNameError()
    fun showLastNameError()
    fun showBirthDateError()
    fun showEmailError()
    fun showMobileNumberError()
    fun showGenderError()
    fun showCivilStatusError()
    fun setFirstNameCorrect()
    fun setMiddleNameCorrect()
    fun setLastNameCorrect()
    fun setBirthDateCorrect()
    fun setEmailCorrect()
    fun setMobileNumberCorrect()
    fun setGenderCorrect()
    fun setCivilStatusCorrect()
    fun disableMiddleName()
    fun enableMiddleName()
    fun hideKeyboard()
    fun navigateBack()
    fun showBeneficiaryAddress()
}

/** The insured person's details step, as its screen drives it. */
interface InsuranceLifePersonalDetailsMvpPresenter {
    fun getGenderAndCivilStatusList()
    fun setFirstName(firstName: String)
    fun setMiddleName(middleName: String)
    fun setLastName(lastName: String)
    fun setBirthDate(birthDate: org.joda.time.LocalDate)
    fun setEmail(email: String)
    fun setMobile(mobile: String)
    /**
     * gv is nullable for both gender and civil status, so a cleared choice can be passed as null.
     */
    fun setGender(gv: CriteriaFilter<DictionaryModel>?)
    fun setCivilStatus(gv: CriteriaFilter<DictionaryModel>?)
    fun setNoMiddleName(enabled: Boolean)
    fun requestHideKeyboard()
    fun onNextClicked()
    fun dispose()
}
