package com.jalmevex.mobile.ui.dashboard.missions.past

import androidx.paging.PagedList

class FetchProgramSuccessHandler(private val presenter: PastMissionsPresenter) : (PagedList<*>) -> Unit {

    override fun invoke(it: PagedList<*>) {
        it.let {
            // An empty list shows the empty state instead of an empty missions view.
            when {
                it.isEmpty() -> presenter.view.showEmptyState()
                else -> presenter.view.showMissions(it)
            }
        }
    }
}
