package unnamed

import androidx.paging.PagedList

interface AvailedInsuranceView : BaseView {
    fun launchTarget()
    fun showEmpty()
    fun showLoading()
    fun hideLoading()
    fun showRetry()
    fun hideRetry()
    fun updateItem(model: AvailedInsuranceModel, canResume: Boolean)
    /**
     * Takes a PagedList, so items can be loaded page by page.
     */
    fun submitList(items: PagedList<AvailedInsuranceModel>)
    val viewModel: InsuranceDetailsViewModel
    fun showSecondStep()
}
