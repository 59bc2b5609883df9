/*
 * Passes each paged list of prospect application items to the presenter's view, clearing the list
 * when the page is empty and showing it otherwise.
 */
package com.jalmevex.mobile.ui.dashboard.history

import androidx.paging.PagedList
import unnamed.AccountHistoryPresenter
import unnamed.ProspectApplicationItem

internal class FirstAccountHistoryPageMapper(private val presenter: AccountHistoryPresenter) :
    (PagedList<ProspectApplicationItem>) -> Unit {

    override fun invoke(pagedList: PagedList<ProspectApplicationItem>) {
        when {
            pagedList.isEmpty() -> presenter.view.clearList()
            else -> presenter.view.showPagedList(pagedList)
        }
    }
}
