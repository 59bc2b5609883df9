/*
 * Declares four display callbacks: show loading, hide loading, an empty state and a retry prompt.
 */
package unnamed

interface BuyLoadSummaryPresenterContract {

    fun showLoading()

    fun hideLoading()

    fun showEmpty()

    fun showRetry()
}
