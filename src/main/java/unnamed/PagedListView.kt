/*
 * View contract showing pending withdrawals as a paged list or a single item, with loading, empty
 * and refresh hooks.
 */
package unnamed

import androidx.paging.PagedList

interface PagedListView : BaseView {

    fun showItem(item: PendingWithdrawalModel?)

    fun showLoading()

    fun hideLoading()

    fun showEmpty()

    fun showPagedList(pagedList: PagedList<PendingWithdrawalModel>)

    fun refresh()

}
