/*
 * Shows a fetched page of missions in the presenter's view, or the empty state when the page has
 * no items.
 */
package com.jalmevex.mobile.ui.dashboard.missions.past

import androidx.paging.PagedList
import unnamed.MissionModel

class FetchProgramSuccessHandler(private val presenter: PastMissionsPresenter) : (PagedList<MissionModel>) -> Unit {

    override fun invoke(it: PagedList<MissionModel>) {
        it.let {
            when {
                // An empty list never reaches showMissions.
                it.isEmpty() -> presenter.view.showEmptyState()
                else -> presenter.view.showMissions(it)
            }
        }
    }
}
