/*
 * View contract for the life insurance dependents flow, extending SecretEntryView: it drives the
 * dependent form and its fields, the date, gender and relation pickers, dependent lists and
 * details, payment types, confirmation, summary, terms and OTP screens, age and general errors,
 * progress, and navigation back.
 */
package unnamed

import com.jalmevex.mobile.domain.insurance.LifeInsuranceDependentModel

interface LifeInsuranceDependentsView : SecretEntryView {
    fun hideProgress()
    fun showDependentForm()
    fun clearFields()
    fun showDatePicker()
    fun setGenderIndex(index: Int, of: Int)
    fun setRelationIndex(index: Int, of: Int)
    fun showDependents(dependents: List<CriteriaFilter<DictionaryModel>>)
    fun showEmptyState()
    fun showSuccess()
    fun showDependentList(dependents: List<CriteriaFilter<DictionaryModel>>)
    fun showDetails()
    fun showRelationOptions()
    fun showPaymentTypes()
    fun showConfirmation()
    fun showSummary()
    fun showError()
    fun showProgress()
    fun showAgeEligibilityError(minAge: Int, maxAge: Int)
    fun navigateBack()
    fun showTermsDialog()
    fun showOtpScreen()
    fun showTypeSelection()
    fun showDependentDetails(dependent: LifeInsuranceDependentModel)
}
