/*
 * What the past-missions screen can do: show a paged list or an empty state, open a mission's
 * goals, go back.
 */
package unnamed

import androidx.paging.PagedList

interface PastMissionsView : BaseView {
    fun openMissionGoals(item: MissionModel)
    fun showMissions(items: PagedList<MissionModel>)
    fun showEmptyState()
    fun goBack()
}
