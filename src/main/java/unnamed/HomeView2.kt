/*
 * Home screen contract covering the banner, loading, retry, list refresh and empty state,
 * selection, scrolling, the lifecycle, details navigation and closing.
 */
package unnamed

interface HomeView2 : BaseView {
    fun showBanner()
    fun hideBanner()
    fun isLoading(): Boolean
    fun showRetry()
    fun clearSelection()
    fun isEnabled(): Boolean
    fun onStart()
    fun onStop()
    fun getBinding(): ApplicationStore
    fun openDetails()
    fun showLoading()
    fun refreshList()
    fun setRefreshing(refreshing: Boolean)
    fun hasItems(): Boolean
    fun isActive(): Boolean
    fun showEmpty()
    fun scrollToTop()
    fun close()
}
