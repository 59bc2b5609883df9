package unnamed

import androidx.paging.PagedList

/**
 * getContent returns a nullable LoanFormState, so callers must handle null.
 */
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

interface AvailedInsuranceView : BaseListView {
    fun showEmpty()
    fun showLoading()
    fun hideLoading()
    fun showRetry()
    fun hideRetry()
    fun updateItem(item: AvailedInsuranceModel, animate: Boolean)
    /**
     * Takes a PagedList, so items can be loaded page by page.
     */
    fun submitList(items: PagedList<AvailedInsuranceModel>)
    fun getAdapter(): InsuranceDetailsViewModel
    fun refresh()
    fun showSecondStep()
}
