/*
 * Lists what the transfer category screen must do: show loading, details, empty and retry states,
 * expose its adapter, and navigate back.
 */
package unnamed

interface TransferCategoryListView : BaseView{
    fun showLoading()
    fun showDetails(transferCategoryList: TransferOverviewModel)
    fun hideLoading()
    fun getAdapter(): TransferDetailsViewModel
    fun showEmpty()
    fun showRetry()
    fun navigateBack()
}
