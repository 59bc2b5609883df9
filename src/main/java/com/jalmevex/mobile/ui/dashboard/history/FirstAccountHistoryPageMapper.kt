package com.jalmevex.mobile.ui.dashboard.history

import androidx.paging.PagedList
import unnamed.HistoryPresenter

internal class FirstAccountHistoryPageMapper(private val presenter: HistoryPresenter) :
    (PagedList<AccountHistoryGraphicData?>) -> Unit {

    override fun invoke(pagedList: PagedList<AccountHistoryGraphicData?>) {
        when {
            // An empty page clears the view's list rather than showing an empty one; any other
            // page is shown as is.
            pagedList.isEmpty() -> presenter.view.clearList()
            else -> presenter.view.showPagedList(pagedList)
        }
    }
}
