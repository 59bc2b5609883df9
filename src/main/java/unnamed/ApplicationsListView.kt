/*
 * Contract for a paged list of prospect applications: callers switch it between loading, empty,
 * retry, error and content states, give it a paged list, and report the date range.
 */
package unnamed

import androidx.paging.PagedList

/**
 * @suppress
 */
interface ApplicationsListView : SecretEntryView {
    fun showLoading()

    fun showEmpty()

    fun showRetry()

    fun showPagedList(pagedList: PagedList<ProspectApplicationItem>)

    fun onRefresh()

    fun onLoadMore()

    fun showDateRange(startDate: Long, endDate: Long)

    fun hideProgress()

    fun showContent()

    fun clearList()

    fun showError()
}
