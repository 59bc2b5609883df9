/*
 * Lets a presenter show a paged list of availed plans and open either of two detail screens for a
 * chosen plan.
 */
package unnamed

import androidx.paging.PagedList

/** The availed telemedicine plans tab. */
interface AvailedPlansView : BaseView {
    val sharedViewModel: TelemedicineSummaryViewModel
    fun showPlans(items: PagedList<TelemedicineHistoryItemModel>)
    fun navigateToIDocPlans(plan: TelemedicineHistoryItemModel)
    fun navigateToRuralPlanDetails(plan: TelemedicineHistoryItemModel)
}
