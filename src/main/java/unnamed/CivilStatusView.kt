/*
 * A view contract that its presenter drives: it fills and selects the civil-status dropdown,
 * reports progress and moves back or on to one of two next screens.
 */
package unnamed

/** The civil status step of a life-insurance purchase. */
interface CivilStatusView : BaseView {
    val viewModel: InsuranceDetailsViewModel
    fun showCivilStatuses(items: List<CriteriaFilter<DictionaryModel>>)
    fun setSelectedCivilStatus(civilStatus: CriteriaFilter<DictionaryModel>)
    fun setupCivilStatusDropdown()
    fun clearDropdown()
    fun showProgress()
    fun hideProgress()
    fun setProgress(progress: Int)
    fun navigateBack()
    fun navigateToBeneficiaryDetails()
    fun navigateToDependents()
}
