/*
 * Declares two view contracts. InsuranceListView covers choosing among LoanCustomField2 insurances
 * and can report errors tied to one insurance. AvailedInsuranceView is a BaseView that receives
 * AvailedInsuranceModel items as a PagedList, updates single items and exposes an
 * InsuranceDetailsViewModel.
 */
package unnamed

import androidx.paging.PagedList

interface InsuranceListView {
   fun onInsuranceSelected(selectedInsurance: LoanCustomField2)
   fun onInsuranceDetailsOpened(selectedInsurance: LoanCustomField2)
   fun showMessage(resId: Int)
   fun hideProgress()
   fun getContent(): LoanFormState?
   fun showInsurances(models: List<LoanCustomField2>)
   fun showEmptyState()
   fun showErrors(
      insuranceToPurchase: LoanCustomField2,
      errors: List<String>
   )
}

interface AvailedInsuranceView : BaseView {
    fun launchTarget()
    fun showEmpty()
    fun showLoading()
    fun hideLoading()
    fun showRetry()
    fun hideRetry()
    fun updateItem(model: AvailedInsuranceModel, canResume: Boolean)
    fun submitList(items: PagedList<AvailedInsuranceModel>)
    val viewModel: InsuranceDetailsViewModel
    fun showSecondStep()
}
