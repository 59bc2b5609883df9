/*
 * Screen contract for the loan listing: showing categories, refresh and load progress, and
 * switching between content, retry and empty states.
 */
package unnamed

interface LoanListingView : BaseView {
    fun showLoanCategories(products: List<LoanListingModel>)
    fun getCategoryPresenter(): LoanFormState
    fun showRefresh()
    fun hideRefresh()
    fun onLoadStarted()
    fun onLoadFinished()
    fun showRetry()
    fun showContent()
    fun showEmptyState()
}
