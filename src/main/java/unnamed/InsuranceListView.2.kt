package unnamed

import androidx.paging.PagedList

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
